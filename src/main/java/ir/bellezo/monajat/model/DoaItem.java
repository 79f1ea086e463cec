package ir.bellezo.monajat.model;

/**
 * Immutable id plus Arabic and Persian texts. The id is stored but has no getter in this class.
 */
public class DoaItem {
    private int id;
    private String arabic;
    private String persian;

    public DoaItem(int id, String arabic, String persian) {
        this.id = id;
        this.arabic = arabic;
        this.persian = persian;
    }

    public String getArabic() {
        return arabic;
    }

    public String getPersian() {
        return persian;
    }
}
