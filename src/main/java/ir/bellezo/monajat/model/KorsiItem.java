/*
 * Passes its three values to DoaItem and adds nothing else.
 */
package ir.bellezo.monajat.model;

public class KorsiItem extends DoaItem {
    public KorsiItem(int id, String arabic, String persian) {
        super(id, arabic, persian);
    }
}
