/*
 * Same fields and accessors as AmalItem, distinguished only by its type.
 */
package ir.bellezo.monajat.model;

public class Namaz extends AmalItem {
    public Namaz(int id, String title, String description, boolean buy) {
        super(id, title, description, buy);
    }
}
