/*
 * Same constructor and data as DoaItem, kept as a separate type.
 */
package ir.bellezo.monajat.model;

public class EmamSalamatiItem extends DoaItem {
    public EmamSalamatiItem(int id, String arabic, String persian) {
        super(id, arabic, persian);
    }
}
