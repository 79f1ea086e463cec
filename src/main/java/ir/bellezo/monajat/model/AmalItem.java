/*
 * Holds an id, title, description and buy flag, all fixed at construction. isValid returns the buy
 * flag unchanged, as there is no other check.
 */
package ir.bellezo.monajat.model;

public class AmalItem {
    private int id;
    private String title;
    private String description;
    private boolean buy;

    public AmalItem(int id, String title, String description, boolean buy) {
        this.id = id;
        this.title = title;
        this.description = description;
        this.buy = buy;
    }

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public boolean isValid() {
        return buy;
    }
}
