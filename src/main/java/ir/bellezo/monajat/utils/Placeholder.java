/*
 * Declares an empty package-private class with no members or behavior.
 */
package ir.bellezo.monajat.utils;

class Placeholder { }
