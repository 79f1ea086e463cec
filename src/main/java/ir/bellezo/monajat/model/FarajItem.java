/*
 * A DoaItem under its own type, with no added fields or behavior.
 */
package ir.bellezo.monajat.model;

public class FarajItem extends DoaItem {
    public FarajItem(int id, String arabic, String persian) {
        super(id, arabic, persian);
    }
}
