/*
 * Carries exactly DoaItem's id and two texts; it differs only by type.
 */
package ir.bellezo.monajat.model;

public class AshuraZiaratItem extends DoaItem {
    public AshuraZiaratItem(int id, String arabic, String persian) {
        super(id, arabic, persian);
    }
}
