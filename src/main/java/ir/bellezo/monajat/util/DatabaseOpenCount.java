package ir.bellezo.monajat.util;

/**
 * Open count read by PrayerDatabase.closeDatabase, which closes the helper only while it is
 * positive.
 */
public class DatabaseOpenCount {
    public static int count;
}
