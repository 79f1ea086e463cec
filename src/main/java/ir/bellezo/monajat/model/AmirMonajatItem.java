/*
 * Adds nothing to DoaItem; only the type differs, with the same three values.
 */
package ir.bellezo.monajat.model;

public class AmirMonajatItem extends DoaItem {
    public AmirMonajatItem(int id, String arabic, String persian) {
        super(id, arabic, persian);
    }
}
