/*
 * Robolectric tests for the counting screens, each reached by clicking a MainActivity button and
 * building the started activity from its intent. They check what each screen shows after a given
 * number of taps. They also check that counts survive rebuilding the activity, through
 * SharedPreferences or PrayerDatabase, and that the reset, delete and finish dialogs behave as
 * expected. The helpers idle the main looper after clicks so posted work and dialogs appear before
 * asserting. answer presses a MaterialDialog button and returns the dialog's text, and row lays
 * out the ListView so its first child exists.
 */
package ir.bellezo.monajat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.os.Vibrator;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

import java.time.Duration;
import java.util.Calendar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import ir.bellezo.monajat.database.PrayerDatabase;
import ir.bellezo.monajat.model.ZekrItem;

/**
 * Tasbih, salavat, the zekr of the week's days, my zekrs and counting one of them,
 * each started from its MainActivity button.
 */
@RunWith(RobolectricTestRunner.class)
public class CountersTest {

    @Test
    public void tasbihCountsThroughItsThreePhrasesAndStartsAgainAtHundred() {
        TasbihActivity tasbih = next(main(R.id.btn_tasbih), TasbihActivity.class);
        // The first phrase has a target of 34. Its 34th tap moves on to the second phrase with a
        // target of 33 and the count back at 0.
        assertTasbih(tasbih, "الله اکبر", "0", "34");
        tap(tasbih, R.id.layout_counter, 34);
        assertTasbih(tasbih, "الحمد الله", "0", "33");
        tap(tasbih, R.id.layout_counter, 16);

        // A rebuilt screen reads back the 16 taps saved for the second phrase.
        tasbih = Robolectric.buildActivity(TasbihActivity.class).setup().get();
        assertTasbih(tasbih, "الحمد الله", "16", "33");
        // The 17 further taps bring it to 33, which moves on to the third phrase.
        tap(tasbih, R.id.layout_counter, 17);
        assertTasbih(tasbih, "سبحان الله", "0", "33");
        // The 33 taps on the third phrase complete 34 + 33 + 33 = 100. The end dialog appears and
        // the cycle restarts at the first phrase with "ct" saved as "0".
        tap(tasbih, R.id.layout_counter, 33);
        assertEquals("ذکر به پایان رسید.", answer(DialogAction.POSITIVE));
        assertTasbih(tasbih, "الله اکبر", "0", "34");
        assertEquals("0", tasbih.getSharedPreferences("counter", Context.MODE_PRIVATE).getString("ct", null));
    }

    @Test
    public void tasbihFollowsTheSettingsAndItsResetDialog() {
        TasbihActivity tasbih = next(main(R.id.btn_tasbih), TasbihActivity.class);
        KeyEvent up = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_UP);
        // Volume keys are off by default, so onKeyDown does not consume the key.
        assertFalse(tasbih.onKeyDown(KeyEvent.KEYCODE_VOLUME_UP, up));
        tap(tasbih, R.id.layout_counter, 1);
        Vibrator vibrator = (Vibrator) tasbih.getSystemService(Activity.VIBRATOR_SERVICE);
        // Each counted tap vibrates for 100 ms.
        assertEquals(100, shadowOf(vibrator).getMilliseconds());
        assertTasbih(tasbih, "الله اکبر", "1", "34");

        // volume keys on, vibration off, through the settings screen
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        settings.findViewById(R.id.layout_checkbox_volume).performClick();
        settings.findViewById(R.id.layout_checkbox_vibrate).performClick();
        settings.findViewById(R.id.button_save).performClick();
        tasbih = Robolectric.buildActivity(TasbihActivity.class).setup().get();
        // One second of looper time lets the earlier 100 ms vibration end, so isVibrating can show
        // that the new screen no longer vibrates.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertFalse(shadowOf(vibrator).isVibrating());
        // With volume keys on, each key press counts once: the earlier 1 plus these 2 gives 3.
        assertTrue(tasbih.onKeyDown(KeyEvent.KEYCODE_VOLUME_UP, up));
        assertTrue(tasbih.onKeyDown(KeyEvent.KEYCODE_VOLUME_DOWN, up));
        assertTasbih(tasbih, "الله اکبر", "3", "34");
        assertFalse(shadowOf(vibrator).isVibrating());

        tasbih.findViewById(R.id.fab_reset).performClick();
        // The negative answer leaves the count at 3.
        assertEquals("شمارنده از نو شروع شود؟", answer(DialogAction.NEGATIVE));
        assertTasbih(tasbih, "الله اکبر", "3", "34");
        tasbih.findViewById(R.id.fab_reset).performClick();
        answer(DialogAction.POSITIVE);
        assertTasbih(tasbih, "الله اکبر", "0", "34");
        assertEquals("0", tasbih.getSharedPreferences("counter", Context.MODE_PRIVATE).getString("ct", null));

        // a finished cycle left saved opens at the first phrase
        tasbih.getSharedPreferences("counter", Context.MODE_PRIVATE).edit().putString("ct", "100").commit();
        // A saved count of 100 is a whole finished cycle. The screen opens at the first phrase and
        // rewrites the count as "0".
        tasbih = Robolectric.buildActivity(TasbihActivity.class).setup().get();
        assertTasbih(tasbih, "الله اکبر", "0", "34");
        assertEquals("0", tasbih.getSharedPreferences("counter", Context.MODE_PRIVATE).getString("ct", null));
    }

    @Test
    public void salavatCountsKeepsItsCountAndResets() {
        SalavatShomarActivity salavat = next(main(R.id.btn_salavat), SalavatShomarActivity.class);
        assertEquals("0", text(salavat, R.id.textview_counter));
        // Taps on the layout and on the image both count: 2 + 1 = 3.
        tap(salavat, R.id.layout_counter, 2);
        tap(salavat, R.id.image_view_salavat, 1);
        assertEquals("3", text(salavat, R.id.textview_counter));

        // The rebuilt screen shows the saved 3, and after the confirmed reset another rebuild
        // shows 0.
        salavat = Robolectric.buildActivity(SalavatShomarActivity.class).setup().get();
        assertEquals("3", text(salavat, R.id.textview_counter));
        salavat.findViewById(R.id.fab_reset).performClick();
        assertEquals("شمارنده از نو شروع شود؟", answer(DialogAction.POSITIVE));
        assertEquals("0", text(salavat, R.id.textview_counter));
        salavat = Robolectric.buildActivity(SalavatShomarActivity.class).setup().get();
        assertEquals("0", text(salavat, R.id.textview_counter));
    }

    @Test
    public void dayZekrMarksTodayAndCountsEachDayDownFromHundred() {
        ActivityController<DaysZekrActivity> days =
                Robolectric.buildActivity(DaysZekrActivity.class, main(R.id.btn_day_zekr)).setup();
        int[] buttons = {R.id.btn_zekr_shanbe, R.id.btn_zekr_yekshanbe, R.id.btn_zekr_doshanbe,
                R.id.btn_zekr_seshanbe, R.id.btn_zekr_chaharshanbe, R.id.btn_zekr_pangshanbe, R.id.btn_zekr_jomeh};
        // DAY_OF_WEEK runs from Sunday = 1 to Saturday = 7. Taking it mod 7 maps Saturday to 0,
        // Sunday to 1 and so on up to Friday = 6, which matches the order of buttons.
        int today = Calendar.getInstance().get(Calendar.DAY_OF_WEEK) % 7;
        for (int i = 0; i < 7; i++) {
            // Only today's button has the accent background; every other day has the separator
            // colour.
            int color = ((ColorDrawable) days.get().findViewById(buttons[i]).getBackground()).getColor();
            int marked = days.get().getResources().getColor(i == today ? R.color.colorAccent : R.color.colorSeperator);
            assertEquals(marked, color);
        }

        String[] names = {"شنبه", "یک شنبه", "دوشنبه", "سه شنبه", "چهار شنبه", "پنج شنبه", "جمعه"};
        Intent saturday = null;
        for (int i = 0; i < 7; i++) {
            days.get().findViewById(buttons[i]).performClick();
            // Two clicks start only one screen (the second next-intent is null). Pausing and
            // resuming the list before the next day lets its buttons start a screen again.
            days.get().findViewById(buttons[i]).performClick();
            Intent intent = shadowOf(days.get()).getNextStartedActivity();
            assertNull(shadowOf(days.get()).getNextStartedActivity());
            days.pause().resume();
            DayZekrActivity day = Robolectric.buildActivity(DayZekrActivity.class, intent).setup().get();
            assertEquals("ذکر روز " + names[i], ((TextView) day.findViewById(R.id.textview_title_activity)).getText().toString());
            assertEquals("100", text(day, R.id.textview_counter_zekr));
            // Day i gets i taps, except Saturday, which gets one. Saturday therefore ends at 99
            // and Friday (i = 6) at 100 - 6 = 94.
            tap(day, R.id.layout_zekr, i == 0 ? 1 : i);
            saturday = i == 0 ? intent : saturday;
        }
        DayZekrActivity day = Robolectric.buildActivity(DayZekrActivity.class, saturday).setup().get();
        assertEquals("99", text(day, R.id.textview_counter_zekr));
        // Each day's remaining count is saved as a string under its own key in the "ZEKRROOZ"
        // preferences, which is why Friday reads 94 here.
        assertEquals("94", day.getSharedPreferences("ZEKRROOZ", Context.MODE_PRIVATE).getString("COUNTERJOMEH", null));
        // The 98 taps take Saturday from 99 down to 1. Of the next 2 taps, one reaches the end
        // text and the other changes nothing, so the saved count stays at 0.
        tap(day, R.id.layout_zekr, 98);
        assertEquals("1", text(day, R.id.textview_counter_zekr));
        tap(day, R.id.layout_zekr, 2);
        assertEquals("پایان", text(day, R.id.textview_counter_zekr));
        day = Robolectric.buildActivity(DayZekrActivity.class, saturday).setup().get();
        assertEquals("پایان", text(day, R.id.textview_counter_zekr));
        assertEquals("0", day.getSharedPreferences("ZEKRROOZ", Context.MODE_PRIVATE).getString("COUNTERSHANBEH", null));
        // After the confirmed reset, the day starts again from 100.
        day.findViewById(R.id.fab_reset).performClick();
        assertEquals("شمارنده از نو شروع شود؟", answer(DialogAction.POSITIVE));
        assertEquals("100", text(day, R.id.textview_counter_zekr));
        tap(day, R.id.layout_zekr, 1);
        assertEquals("99", text(day, R.id.textview_counter_zekr));
    }

    @Test
    public void myZekrsAreAddedEditedAndDeletedWithTheirChecks() {
        // Starts from an empty table, so the first row is always the one this test adds.
        clearZekrs();
        MyZekrActivity list = next(main(R.id.btn_my_zekr), MyZekrActivity.class);
        assertEquals(View.VISIBLE, list.findViewById(R.id.not_found).getVisibility());
        assertEquals("ذکری ثبت نشده است", text(list, R.id.not_found));

        list.findViewById(R.id.fab).performClick();
        // Confirming the empty dialog adds nothing and shows a snackbar. Its action reopens the
        // same dialog, which is still showing.
        answer(DialogAction.POSITIVE);
        assertEquals("اطلاعات به درستی به درستی وارد نشده است", text(list, android.support.design.R.id.snackbar_text));
        assertEquals(0, list.listView.getAdapter().getCount());
        MaterialDialog dialog = (MaterialDialog) ShadowDialog.getLatestDialog();
        list.findViewById(android.support.design.R.id.snackbar_action).performClick();
        assertTrue(dialog.isShowing());
        fill(dialog, R.id.edittext_title, "یا لطیف");
        fill(dialog, R.id.edittext_count, "3");
        answer(DialogAction.POSITIVE);
        assertEquals(View.GONE, list.findViewById(R.id.not_found).getVisibility());
        // shown joins every visible text in the row with a trailing space, in layout order.
        assertEquals("یا لطیف تعداد: 3 فرستاده شده: 0 حذف ویرایش ", shown(row(list)));

        row(list).findViewById(R.id.button_edit).performClick();
        // A sent count of 4, above the target of 3, is refused with a toast. An empty title is
        // refused next, and the row stays unchanged after both.
        fill((MaterialDialog) ShadowDialog.getLatestDialog(), R.id.edittext_counter, "4");
        answer(DialogAction.POSITIVE);
        assertEquals("عدد وارد شده از تعداد ذکر بیشتر است، دوباره تلاش کنید.", ShadowToast.getTextOfLatestToast());
        row(list).findViewById(R.id.button_edit).performClick();
        fill((MaterialDialog) ShadowDialog.getLatestDialog(), R.id.edittext_title, "");
        answer(DialogAction.POSITIVE);
        assertEquals("اطلاعات وارد شده صحیح نیست، دوباره تلاش کنید.", ShadowToast.getTextOfLatestToast());
        assertEquals("یا لطیف تعداد: 3 فرستاده شده: 0 حذف ویرایش ", shown(row(list)));
        row(list).findViewById(R.id.button_edit).performClick();
        dialog = (MaterialDialog) ShadowDialog.getLatestDialog();
        fill(dialog, R.id.edittext_title, "یا رحیم");
        fill(dialog, R.id.edittext_count, "5");
        fill(dialog, R.id.edittext_counter, "5");
        answer(DialogAction.POSITIVE);
        assertEquals("یا رحیم تعداد: 5 فرستاده شده: 5 حذف ویرایش ", shown(row(list)));
        // The edited sent count is stored in the database, not only in the row.
        assertEquals(5, ((ZekrItem) new PrayerDatabase(list).getZekrs().get(0)).getCounter());

        row(list).findViewById(R.id.button_delete).performClick();
        // Answering no keeps the row; only the second, confirmed delete removes it and brings the
        // empty notice back.
        assertEquals("این ذکر حذف شود؟", answer(DialogAction.NEGATIVE));
        assertEquals(1, list.listView.getAdapter().getCount());
        row(list).findViewById(R.id.button_delete).performClick();
        answer(DialogAction.POSITIVE);
        assertEquals(0, list.listView.getAdapter().getCount());
        assertEquals(View.VISIBLE, list.findViewById(R.id.not_found).getVisibility());
        assertEquals(0, new PrayerDatabase(list).getZekrs().size());
    }

    @Test
    public void oneZekrIsCountedSavedResetAndLeadsBackWhenDone() {
        clearZekrs();
        // A zekr with a target of 2 is inserted straight into the database, so the list shows it
        // without going through the add dialog.
        ZekrItem zekr = new ZekrItem();
        zekr.setTitle("سبحان الله");
        zekr.setCount(2);
        PrayerDatabase db = new PrayerDatabase(RuntimeEnvironment.getApplication());
        db.insertZekr(zekr);
        MyZekrActivity list = next(main(R.id.btn_my_zekr), MyZekrActivity.class);
        // Clicking an unfinished row finishes the list and starts the screen that counts it.
        list.listView.performItemClick(row(list), 0, 0);
        assertTrue(list.isFinishing());
        MyZekrShowActivity show = next(list, MyZekrShowActivity.class);
        assertEquals("سبحان الله", text(show, R.id.textview_title));
        assertEquals("تعداد: 2", text(show, R.id.textview_count));
        tap(show, R.id.layout_counter_zekr, 1);
        assertEquals("1", text(show, R.id.textview_counter_zekr));
        int id = show.zekr.getId();
        // Each tap is written to the database at once, so the stored counter already reads 1.
        assertEquals(1, db.getZekr(id).getCounter());

        show.findViewById(R.id.fab_reset).performClick();
        assertEquals("شمارنده از نو شروع شود؟", answer(DialogAction.POSITIVE));
        assertEquals("0", text(show, R.id.textview_counter_zekr));
        assertEquals(0, db.getZekr(id).getCounter());
        // Two taps reach the target of 2. The finish dialog appears, and confirming it closes this
        // screen and starts the list again.
        tap(show, R.id.layout_counter_zekr, 2);
        assertEquals(2, db.getZekr(id).getCounter());
        assertEquals("ذکر تمام شد", answer(DialogAction.POSITIVE));
        assertTrue(show.isFinishing());

        list = next(show, MyZekrActivity.class);
        assertEquals("سبحان الله تعداد: 2 فرستاده شده: 2 حذف ویرایش ", shown(row(list)));
        list.listView.performItemClick(row(list), 0, 0);
        // Clicking a finished zekr shows a toast, starts nothing and keeps the list open.
        assertEquals("ذکر تمام شده است", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(list).getNextStartedActivity());
        assertFalse(list.isFinishing());
    }

    /** Taps a button of the main screen and returns the intent it starts. */
    private static Intent main(int button) {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(button).performClick();
        return shadowOf(main).getNextStartedActivity();
    }

    /**
     * Accepts either an intent or an activity whose last started intent is used. It checks the
     * intent's target class before building that activity and idling the looper.
     */
    private static <T extends Activity> T next(Object from, Class<T> screen) {
        Intent intent = from instanceof Intent ? (Intent) from : shadowOf((Activity) from).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        T activity = Robolectric.buildActivity(screen, intent).setup().get();
        idle();
        return activity;
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void tap(Activity activity, int id, int times) {
        for (int i = 0; i < times; i++) {
            activity.findViewById(id).performClick();
        }
        idle();
    }

    /** Presses a button of the latest dialog and returns what the dialog said. */
    private static String answer(DialogAction which) {
        MaterialDialog dialog = (MaterialDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // Reads the message from the custom view when it is a TextView, otherwise from the content
        // view, and otherwise returns an empty string.
        String said = dialog.getCustomView() instanceof TextView
                ? ((TextView) dialog.getCustomView()).getText().toString() : dialog.getContentView() != null
                ? dialog.getContentView().getText().toString() : "";
        dialog.getActionButton(which).performClick();
        idle();
        return said;
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static void assertTasbih(TasbihActivity tasbih, String phrase, String count, String target) {
        // Joining the phrase, count and target into one string makes a failed assertion show all
        // three values together.
        assertEquals(phrase + " " + count + " " + target,
                text(tasbih, R.id.textview_title_tasbih) + " " + text(tasbih, R.id.textview_counter_zekr)
                        + " " + text(tasbih, R.id.textview_counter_tasbih));
    }

    private static void fill(MaterialDialog dialog, int id, String value) {
        ((EditText) dialog.getCustomView().findViewById(id)).setText(value);
    }

    /** The first row of the list, as the list lays it out now. */
    private static View row(MyZekrActivity list) {
        // The ListView has no children until it has been measured and laid out, so a 480 by 800
        // layout pass runs before child 0 is read.
        list.listView.measure(480, 800);
        list.listView.layout(0, 0, 480, 800);
        return list.listView.getChildAt(0);
    }

    /** The visible texts under a view, each followed by a space. */
    private static String shown(View view) {
        StringBuilder out = new StringBuilder();
        // Only visible TextViews that have text contribute, so hidden or empty views leave no
        // extra spaces in the expected strings.
        if (view.getVisibility() == View.VISIBLE && view instanceof TextView && ((TextView) view).length() > 0) {
            out.append(((TextView) view).getText()).append(' ');
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            out.append(shown(((ViewGroup) view).getChildAt(i)));
        }
        return out.toString();
    }

    private static void clearZekrs() {
        PrayerDatabase db = new PrayerDatabase(RuntimeEnvironment.getApplication());
        for (Object zekr : db.getZekrs()) {
            db.deleteZekr((ZekrItem) zekr);
        }
    }
}
