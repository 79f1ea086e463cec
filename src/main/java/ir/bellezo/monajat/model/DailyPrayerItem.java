/*
 * Immutable holder whose four fields match the DoayRoozRamezan columns: id, title, and the Arabic
 * and Persian texts. All of them are set once in the constructor, with getters only.
 */
package ir.bellezo.monajat.model;

public class DailyPrayerItem {
    private int id;
    private String title;
    private String arabicText;
    private String persianText;

    public DailyPrayerItem(int id, String title, String arabicText, String persianText) {
        this.id = id;
        this.title = title;
        this.arabicText = arabicText;
        this.persianText = persianText;
    }

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getArabicText() {
        return arabicText;
    }

    public String getPersianText() {
        return persianText;
    }
}
