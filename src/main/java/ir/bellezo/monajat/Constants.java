/*
 * An empty final class in the app package, with no fields or methods.
 */
package ir.bellezo.monajat;

public final class Constants {
}
