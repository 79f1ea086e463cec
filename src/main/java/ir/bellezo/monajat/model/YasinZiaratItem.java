/*
 * A DoaItem subtype holding the same id and two texts, nothing more.
 */
package ir.bellezo.monajat.model;

public class YasinZiaratItem extends DoaItem {
    public YasinZiaratItem(int id, String arabic, String persian) {
        super(id, arabic, persian);
    }
}
