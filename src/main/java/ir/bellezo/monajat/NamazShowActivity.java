package ir.bellezo.monajat;

import ir.bellezo.monajat.database.PrayerDatabase;
import ir.bellezo.monajat.model.AmalItem;

/**
 * Shows one Namaz the way AmalShowActivity shows an AmalItem, in the same layout.
 */
public class NamazShowActivity extends AmalShowActivity {

    @Override
    AmalItem load(PrayerDatabase myDb, int id) {
        return myDb.getNamaz(id);
    }
}
