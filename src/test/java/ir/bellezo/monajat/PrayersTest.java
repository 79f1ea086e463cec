/*
 * Robolectric tests that drive MainActivity's buttons into the prayer, Ramadan-day, amal and namaz
 * screens, then check titles, row text, visibility and night-mode colours. Each test starts from
 * main(), which marks "CompleteVersion" as owned in TestBilling before the activity is built, so
 * premium buttons start their screens instead of showing a buy dialog. start() clicks a button and
 * takes the intent Robolectric captured, and show() builds the target activity with that intent
 * and drains the main looper so posted work has run before any view is read. The inserted database
 * rows and the settings preferences outlive a test, so tearDown removes them and resets
 * TestBilling.
 */
package ir.bellezo.monajat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;


import ir.bellezo.monajat.adapter.NamazListAdapter;
import ir.bellezo.monajat.billing.TestBilling;
import ir.bellezo.monajat.database.MonajatDbHelper;
import ir.bellezo.monajat.database.PrayerDatabase;
import ir.bellezo.monajat.utils.AppConfig;

import java.util.ArrayList;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Reading the prayers, night mode, Ramadan daily prayers, amal and namaz. */
@RunWith(RobolectricTestRunner.class)
public class PrayersTest {

    // button, table its rows come from, toolbar title
    private static final Object[][] PRAYERS = {
            {R.id.btn_ziaratAshura, "ZiaratAshura", "زیارت عاشورا"},
            {R.id.btn_monajat_amir_al_momenin, "MonajatAmirAlMomeninAlayheSalam", "مناجات امیر المومنین (ع)"},
            {R.id.btn_alyasin, "ZiaratAlYasin", "زیارت آل یاسین"},
            {R.id.btn_ayat_al_korsi, "AyatolKorsi", "آیت الکرسی"},
            {R.id.btn_doay_faraj, "DoayFaraj", "دعای فرج"},
            {R.id.btn_salamati_emam_zaman, "SalamatiEmamZaman", "سلامتی امام زمان"},
            {R.id.btn_doay_ahd, "DoayAhd", "دعای عهد"},
            {R.id.btn_doay_tavassol, "DoayTavassol", "دعای توسل"},
            {R.id.btn_doay_meraj, "DoayMeraj", "دعای معراج"},
            {R.id.btn_doay_komeil, "DoayKomeil", "دعای کمیل"},
            {R.id.btn_doay_nodbe, "DoayNodbe", "دعای ندبه"},
            {R.id.btn_doay_noor, "DoayNoor", "دعای نور"},
            {R.id.btn_doay_nad_ali, "DoayNadAli", "دعای ناد علی"},
            {R.id.btn_ziarat_dovom_amin_allah, "ZiaratDovomAminAllah", "زیارت دوم امین الله"},
            {R.id.btn_doay_samat, "DoaySamat", "دعای سمات"},
            {R.id.btn_hadis_kasa, "HadisKasa", "حدیث کساء"},
            {R.id.btn_monajat_shabanie, "MonajatShabanie", "مناجات شعبانیه"},
            {R.id.btn_doay_sahar, "DoaySahar", "دعای سحر"},
            {R.id.btn_doay_joshan_kabir, "DoayJoshanKabir", "دعای جوشن کبیر"},
            {R.id.btn_doay_joshan_saghir, "DoayJoshanSaghir", "دعای جوشن صغیر"},
            {R.id.btn_sore_ghadr, "SoreGhadr", "سوره قدر"},
            {R.id.btn_doay_eftetah, "DoayEftetah", "دعای افتتاح"},
            {R.id.btn_ahl_ghobur, "DoayAhlGhobur", "دعای اهل قبور"},
            {R.id.btn_yaali_yaazim, "DoayYaAzim", "یا علی و یا عظیم"},
            {R.id.btn_shahr_ramezan, "DoayShahrRamezan", "شهر رمضان"},
            {R.id.btn_abuhamze, "DoayAbuHamze", "دعای ابوحمزه ثمالی"},
            {R.id.btn_haj_ramezan, "DoayHajRamezan", "دعای حج"},
            {R.id.btn_veda_ramezan, "DoayVedaMahRamezan", "دعای وداع ماه رمضان"}};

    /**
     * The Robolectric application context, used for the database helper singleton, the settings
     * preferences and colour lookups, so the test reads and writes the same stores as the
     * activities.
     */
    private final Context app = RuntimeEnvironment.getApplication();

    @After
    public void tearDown() {
        // Clears the owned SKUs that main() added, so ownership does not carry into the next test.
        TestBilling.reset();
        for (Object[] prayer : PRAYERS) {
            // Id 9 is the row that eachPrayerButtonOpensItsOwnTitleAndRows inserts into every
            // table. Deleting it from each table in PRAYERS undoes all of those inserts, and a
            // table that has no such row is left unchanged.
            db("DELETE FROM " + prayer[1] + " WHERE id = ?", 9);
        }
        // Wipes the light/night flag that the night-mode test writes, so every test starts in
        // light mode; commit() writes synchronously, before the next test begins.
        app.getSharedPreferences(AppConfig.SETTING_KEY, Context.MODE_PRIVATE).edit().clear().commit();
    }

    @Test
    public void eachPrayerButtonOpensItsOwnTitleAndRows() {
        MainActivity main = main();
        for (Object[] prayer : PRAYERS) {
            // a row with no Arabic text: its Arabic view is hidden, its Persian one shown
            db("INSERT INTO " + prayer[1] + " VALUES (?, ?, ?)", 9, "", "P " + prayer[1]);
            // The same MainActivity is reused for every prayer; start() consumes each started
            // intent, so every iteration sees only its own click.
            Activity screen = open(main, (Integer) prayer[0], ZiaratAshuraActivity.class);
            assertEquals(prayer[2], text(screen.findViewById(R.id.textview_title_activity)));
            RecyclerView rows = screen.findViewById(R.id.recycler);
            // The expected count of 4 is three rows already in the table plus the inserted id-9
            // row, which the later asserts find last, at position 3.
            assertEquals(4, rows.getAdapter().getItemCount());
            // The first row's texts end with the table name in parentheses, which ties the rows
            // shown to the table listed for this button and not to another one.
            assertTrue(text(rows.getChildAt(0).findViewById(R.id.tv_arabic_text)).endsWith("(" + prayer[1] + ")"));
            assertTrue(text(rows.getChildAt(0).findViewById(R.id.tv_persian_text)).endsWith("(" + prayer[1] + ")"));
            assertEquals(View.GONE, rows.getChildAt(3).findViewById(R.id.tv_arabic_text).getVisibility());
            assertEquals("P " + prayer[1], text(rows.getChildAt(3).findViewById(R.id.tv_persian_text)));
        }
    }

    @Test
    public void nightModeRecoloursTheScreenAndStays() {
        // The intent is kept, not opened at once, so that the same intent can relaunch a fresh
        // screen later and show that the mode was stored, not merely applied.
        Intent intent = start(main(), R.id.btn_doay_komeil, ZiaratAshuraActivity.class);
        Activity screen = show(ZiaratAshuraActivity.class, intent);
        // Light mode: white root background, primary-coloured app bar, primary text colour for the
        // Arabic text.
        assertColours(screen, R.color.colorWhite, R.color.colorPrimary, R.color.colorPrimaryText);

        shadowOf(screen).clickMenuItem(R.id.night_mode);
        idle();
        // The default of true means a missing key would fail this check; the menu click must have
        // stored false.
        assertFalse(app.getSharedPreferences(AppConfig.SETTING_KEY, Context.MODE_PRIVATE).getBoolean(AppConfig.LIGHT_MODE_KEY, true));
        assertColours(screen, R.color.colorBlack, R.color.colorBlack, R.color.white);

        // A new activity built from the same intent reads the stored flag and must come up dark
        // without any click.
        screen = show(ZiaratAshuraActivity.class, intent);
        assertColours(screen, R.color.colorBlack, R.color.colorBlack, R.color.white);
        // A second click toggles back to light and recolours the screen that is already open.
        shadowOf(screen).clickMenuItem(R.id.night_mode);
        idle();
        assertColours(screen, R.color.colorWhite, R.color.colorPrimary, R.color.colorPrimaryText);
    }

    @Test
    public void ramadanDaysListOpensEachDay() {
        Activity list = open(main(), R.id.btn_doay_rooz_ramezan, DoayRoozRamezanActivity.class);
        RecyclerView rows = list.findViewById(R.id.recycler);
        // 31 rows: days 1 to 30 plus a last entry at position 30 whose number view is hidden.
        assertEquals(31, rows.getAdapter().getItemCount());
        assertEquals("دعای روز 1", text(rows.getChildAt(0).findViewById(R.id.title)));
        // Position 1 is day 2; the detail screen's title, number and both texts all carry 2.
        rows.getChildAt(1).performClick();
        Activity day = show(DoayRoozRamezanShowActivity.class, shadowOf(list).getNextStartedActivity());
        assertEquals("دعای روز 2", text(day.findViewById(R.id.textview_title_activity)));
        assertEquals("2", text(day.findViewById(R.id.text_view_id)));
        assertEquals("اَللّهُمَّ اغْفِرْ لی (2)", text(day.findViewById(R.id.tv_arabic_text)));
        assertEquals("خدایا مرا بیامرز (روز 2)", text(day.findViewById(R.id.tv_persian_text)));

        // Only laid-out rows are children, so the list must scroll and idle before
        // findViewByPosition can return position 30.
        rows.scrollToPosition(30);
        idle();
        View last = rows.getLayoutManager().findViewByPosition(30);
        assertEquals(View.GONE, last.findViewById(R.id.text_view_id).getVisibility());
        last.performClick();
        day = show(DoayRoozRamezanShowActivity.class, shadowOf(list).getNextStartedActivity());
        assertEquals(View.GONE, day.findViewById(R.id.text_view_id).getVisibility());
        assertEquals(View.GONE, day.findViewById(R.id.tv_arabic_text).getVisibility());
        assertEquals("دعای هر روز ماه رمضان در این فهرست آمده است", text(day.findViewById(R.id.tv_persian_text)));
        // Position p shows the 1-based number p + 1; for example, position 0 shows "1".
        for (int p = 29; p >= 0; p--) { // rows recycled from day 31 show their day again
            rows.scrollToPosition(p);
            idle();
            View row = rows.getLayoutManager().findViewByPosition(p);
            assertEquals(View.VISIBLE, row.findViewById(R.id.title).getVisibility());
            assertEquals(View.VISIBLE, row.findViewById(R.id.text_view_id).getVisibility());
            assertEquals("" + (p + 1), text(row.findViewById(R.id.text_view_id)));
        }
    }

    @Test
    public void amalAndNamazOpenFromTheirListsAndButtons() {
        Activity list = show(AmalActivity.class, null);
        RecyclerView rows = list.findViewById(R.id.recycler);
        // In AmalActivity's list, index 1 is "اعمال روز", and its detail shows a description
        // containing "Amal 2".
        assertEquals("اعمال روز", text(rows.getChildAt(1).findViewById(R.id.text_view_title)));
        rows.getChildAt(1).performClick();
        assertShown(show(AmalShowActivity.class, shadowOf(list).getNextStartedActivity()), "اعمال روز", "Amal 2");

        MainActivity main = main();
        // The main-screen buttons open fixed items: the shab ghadr amal shows "Amal 1", and the
        // eyd fetr namaz shows "Namaz 1".
        assertShown(open(main, R.id.btn_amal_shab_ghadr, AmalShowActivity.class), "اعمال شب قدر", "Amal 1");
        assertShown(open(main, R.id.btn_namaz_eyd_fetr, NamazShowActivity.class), "نماز عید فطر", "Namaz 1");

        // NamazListAdapter is used by no screen: bound here in a list the way AmalActivity binds its own
        rows.setAdapter(new NamazListAdapter(list, (ArrayList) new PrayerDatabase(list).getNamazList()));
        // Lets the RecyclerView lay out the new adapter before its children are read.
        idle();
        assertEquals("نماز عید فطر", text(rows.getChildAt(0).findViewById(R.id.text_view_title)));
        rows.getChildAt(0).performClick();
        assertShown(show(NamazShowActivity.class, shadowOf(list).getNextStartedActivity()), "نماز عید فطر", "Namaz 1");
    }

    private MainActivity main() {
        // Ownership is set before the activity is built, so MainActivity's own billing check
        // already sees the full version.
        TestBilling.own("CompleteVersion");
        return show(MainActivity.class, null);
    }

    /**
     * Asserts the class of the started component and returns the intent; getNextStartedActivity
     * removes it from Robolectric's queue, so each click is read once.
     */
    private Intent start(Activity from, int button, Class<?> expected) {
        from.findViewById(button).performClick();
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(expected.getName(), next.getComponent().getClassName());
        return next;
    }

    private <T extends Activity> T open(Activity from, int button, Class<T> expected) {
        return show(expected, start(from, button, expected));
    }

    /**
     * setup() runs create, start and resume. A null intent is passed for screens that are opened
     * without extras.
     */
    private <T extends Activity> T show(Class<T> cls, Intent intent) {
        T activity = Robolectric.buildActivity(cls, intent).setup().get();
        idle();
        return activity;
    }

    /**
     * Compares resolved colour ints, and expects the root and app-bar backgrounds to be
     * ColorDrawables. Only the first row's Arabic text colour is checked.
     */
    private void assertColours(Activity screen, int background, int bar, int arabic) {
        idle();
        assertEquals(colour(background), ((ColorDrawable) screen.findViewById(R.id.layout_root).getBackground()).getColor());
        assertEquals(colour(bar), ((ColorDrawable) screen.findViewById(R.id.app_bar).getBackground()).getColor());
        View row = ((RecyclerView) screen.findViewById(R.id.recycler)).getChildAt(0);
        assertEquals(colour(arabic), ((TextView) row.findViewById(R.id.tv_arabic_text)).getCurrentTextColor());
    }

    /**
     * The title appears both in the toolbar and in the body. The description is matched with
     * contains because it holds more than the item's text.
     */
    private void assertShown(Activity screen, String title, String description) {
        assertEquals(title, text(screen.findViewById(R.id.textview_title_activity)));
        assertEquals(title, text(screen.findViewById(R.id.text_view_title)));
        assertTrue(text(screen.findViewById(R.id.text_view_description)).contains(description));
    }

    private int colour(int id) {
        return ContextCompat.getColor(app, id);
    }

    /**
     * Goes through the app's MonajatDbHelper singleton so that activities read the rows written
     * here. Values are bound as arguments; table names are concatenated because SQL cannot bind
     * identifiers.
     */
    private void db(String sql, Object... values) {
        MonajatDbHelper.getInstance(app).getWritableDatabase().execSQL(sql, values);
    }

    private static String text(View view) {
        return ((TextView) view).getText().toString();
    }

    private static void idle() {
        // Runs every task queued on the main looper, such as posted layout, dialog and billing
        // callbacks.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
