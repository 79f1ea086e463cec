/*
 * Robolectric tests, drawn with native graphics so pixels can be read, for the main screen. They
 * cover its slider and dots, the right-hand drawer menu, the settings, help and about screens, the
 * store link, leaving with a second back press, and the crash screen. The helpers build the main
 * screen and run its looper for 200 ms, and follow the last started intent into the next activity.
 * They also draw the window repeatedly so the drawer's slide finishes before its state is checked.
 * dots samples the rendered window at the indicator to compare the two dots with the background
 * and with each other.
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
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.rey.material.widget.CheckBox;
import com.rey.material.widget.Slider;

import java.time.Duration;
import java.util.HashSet;
import java.util.Set;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowProcess;
import org.robolectric.shadows.ShadowToast;

/** The main screen, its menu and the screens it leads to. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MainScreenTest {

    private static void idleFor(int ms) {
        // Advances the main looper's clock, running any delayed messages that fall due within that
        // time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    private static MainActivity main() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The 200 ms lets work posted during start-up run before the test reads the screen.
        idleFor(200);
        return main;
    }

    private static <T extends Activity> T next(Activity from, Class<T> cls) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    /** The drawer slides while it is drawn: draw frames until it settles. */
    private static void settle(MainActivity main) {
        // The canvas is only 8 by 8 because its pixels are never read; drawing only moves the
        // drawer's animation forward.
        Canvas canvas = new Canvas(Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888));
        // Ten frames 100 ms apart give the slide a full second to finish.
        for (int i = 0; i < 10; i++) {
            idleFor(100);
            main.getWindow().getDecorView().draw(canvas);
        }
    }

    private static boolean menuOpen(MainActivity main) {
        return ((DrawerLayout) main.findViewById(R.id.DrawerLayout)).isDrawerOpen(Gravity.RIGHT);
    }

    /** Opens the menu from the toolbar button and taps the given row (1 settings, 2 help, 3 about). */
    private static void tapRow(MainActivity main, int row) {
        main.findViewById(R.id.ivCustomDrawable).performClick();
        settle(main);
        assertTrue(menuOpen(main));
        RecyclerView menu = main.findViewById(R.id.RecyclerView);
        // Menu rows are adapter positions 1 to 3; each tap must both start its screen and close
        // the drawer.
        menu.findViewHolderForAdapterPosition(row).itemView.performClick();
        settle(main);
        assertFalse(menuOpen(main));
    }

    /** Window colours at the indicator: its background, then the first and second dot. */
    private static int[] dots(MainActivity main) {
        View root = main.getWindow().getDecorView();
        View dots = main.findViewById(R.id.slider_indicator);
        Bitmap shot = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(shot));
        int[] at = new int[2];
        dots.getLocationInWindow(at);
        // The step is 12 dp, the indicator's 4 dp radius times 3. With two pages, the first centre
        // sits (width - step) / 2 from the view's left edge. For example, at density 1 and a width
        // of 100, the centres are at 44 and 56. The sample at at[0] + 2 reads the background to
        // the left of both dots.
        float step = 12 * main.getResources().getDisplayMetrics().density;
        int left = at[0] + (int) ((dots.getWidth() - step) / 2);
        int y = at[1] + dots.getHeight() / 2;
        return new int[] {shot.getPixel(at[0] + 2, y), shot.getPixel(left, y), shot.getPixel(left + (int) step, y)};
    }

    private static boolean standsOut(int colour, int against) {
        // Sums the red, green and blue channels of each colour and requires them to differ by more
        // than 90 out of the 765 maximum.
        return Math.abs(Color.red(colour) + Color.green(colour) + Color.blue(colour)
                - Color.red(against) - Color.green(against) - Color.blue(against)) > 90;
    }

    @Test
    public void sliderShowsBothPicturesAndDotsFollowThePage() {
        MainActivity main = main();
        ViewPager pager = main.findViewById(R.id.viewpager);
        assertEquals(2, pager.getAdapter().getCount());
        Set<Integer> pictures = new HashSet<>();
        // Reads the pages the pager has already created and collects the resource id behind each
        // picture.
        for (int i = 0; i < pager.getChildCount(); i++) {
            ImageView image = pager.getChildAt(i).findViewById(R.id.image_view);
            pictures.add(shadowOf(image.getDrawable()).getCreatedFromResId());
        }
        assertEquals(new HashSet<>(java.util.Arrays.asList(R.drawable.salavat, R.drawable.ramezan)), pictures);

        int[] first = dots(main);
        // Both dots must differ from the background and from each other.
        assertTrue(standsOut(first[1], first[0]));
        assertTrue(standsOut(first[2], first[0]));
        assertTrue(standsOut(first[1], first[2]));
        pager.setCurrentItem(1, false);
        int[] second = dots(main);
        // After moving to page 1, the two dot colours swap places.
        assertEquals(first[1], second[2]);
        assertEquals(first[2], second[1]);
    }

    @Test
    public void menuOpensFromToolbarItsRowsOpenScreensAndCloseImageClosesIt() {
        MainActivity main = main();
        Class<?>[] screens = {SettingActivity.class, HelpActivity.class, AboutActivity.class};
        for (int row = 1; row <= 3; row++) {
            tapRow(main, row);
            assertEquals(screens[row - 1].getName(),
                    shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        }
        main.findViewById(R.id.ivCustomDrawable).performClick();
        settle(main);
        assertTrue(menuOpen(main));
        main.findViewById(R.id.image_view_close_menu).performClick();
        settle(main);
        assertFalse(menuOpen(main));
    }

    @Test
    public void settingsToggleResizeSaveForTheReadersAndResetAfterAsking() {
        MainActivity main = main();
        tapRow(main, 1);
        SettingActivity settings = next(main, SettingActivity.class);
        CheckBox vibrate = settings.findViewById(R.id.checkbox_vibrate);
        CheckBox volume = settings.findViewById(R.id.checkbox_volume);
        TextView arabic = settings.findViewById(R.id.tv_arabic);
        TextView persian = settings.findViewById(R.id.tv_persian);
        // Text sizes are divided by scaledDensity, so the assertions compare values in sp.
        float sp = settings.getResources().getDisplayMetrics().scaledDensity;
        // Defaults are vibration on and volume keys off; clicking each row's layout toggles its
        // checkbox.
        assertTrue(vibrate.isChecked());
        assertFalse(volume.isChecked());
        settings.findViewById(R.id.layout_checkbox_vibrate).performClick();
        settings.findViewById(R.id.layout_checkbox_volume).performClick();
        assertFalse(vibrate.isChecked());
        assertTrue(volume.isChecked());
        ((Slider) settings.findViewById(R.id.slider_arabic)).setValue(30, false);
        ((Slider) settings.findViewById(R.id.slider_persian)).setValue(20, false);
        // The sliders resize the preview texts immediately, before anything is saved.
        assertEquals(30f, arabic.getTextSize() / sp, 0.01);
        assertEquals(20f, persian.getTextSize() / sp, 0.01);
        settings.findViewById(R.id.button_save).performClick();

        // The counters count on the volume keys now; a prayer screen shows the new sizes.
        SalavatShomarActivity salavat = Robolectric.buildActivity(SalavatShomarActivity.class).setup().get();
        KeyEvent up = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_UP);
        // After saving, the salavat counter consumes volume-up presses.
        assertTrue(salavat.onKeyDown(KeyEvent.KEYCODE_VOLUME_UP, up));
        Bundle name = new Bundle();
        name.putString("NAME", "SAMAT");
        Intent prayer = new Intent(main, ZiaratAshuraActivity.class).putExtras(name);
        ZiaratAshuraActivity screen = Robolectric.buildActivity(ZiaratAshuraActivity.class, prayer).setup().get();
        // One second of looper time lets the recycler fill, so its first row can be read.
        idleFor(1000);
        View row = ((RecyclerView) screen.findViewById(R.id.recycler)).getChildAt(0);
        assertEquals(30f, ((TextView) row.findViewById(R.id.tv_arabic_text)).getTextSize() / sp, 0.01);
        assertEquals(20f, ((TextView) row.findViewById(R.id.tv_persian_text)).getTextSize() / sp, 0.01);

        settings.findViewById(R.id.button_reset).performClick();
        MaterialDialog ask = (MaterialDialog) ShadowDialog.getLatestDialog();
        assertTrue(ask.isShowing());
        ask.getActionButton(DialogAction.POSITIVE).performClick();
        // The confirmed reset restores vibration on, volume keys off and sizes of 22 and 16 sp.
        // The sizes are stored as strings in the "ZEKRSHOMAR" preferences.
        assertTrue(vibrate.isChecked());
        assertFalse(volume.isChecked());
        assertEquals(22f, arabic.getTextSize() / sp, 0.01);
        assertEquals(16f, persian.getTextSize() / sp, 0.01);
        SharedPreferences prefs = settings.getSharedPreferences("ZEKRSHOMAR", Context.MODE_PRIVATE);
        assertEquals("22", prefs.getString("ARABICTEXTSIZE", null));
        assertEquals("16", prefs.getString("PERSIANTEXTSIZE", null));
        // The reset also switches the volume keys off for the counter screen that is already open.
        assertFalse(salavat.onKeyDown(KeyEvent.KEYCODE_VOLUME_UP, up));
    }

    @Test
    public void helpAndAboutShowTheirTextsAndMailTheShownAddress() {
        MainActivity main = main();
        for (int row = 2; row <= 3; row++) {
            tapRow(main, row);
            Activity screen = row == 2 ? next(main, HelpActivity.class) : next(main, AboutActivity.class);
            TextView text = screen.findViewById(row == 2 ? R.id.tv_help_text : R.id.tv_about_text);
            // A length over 100 shows that a real text was loaded, not an empty or placeholder
            // view.
            assertTrue(text.length() > 100);
            TextView email = screen.findViewById(R.id.tv_email_text);
            email.performClick();
            Intent chooser = shadowOf(screen).getNextStartedActivity();
            assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
            Intent mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
            assertEquals(Intent.ACTION_SEND, mail.getAction());
            assertEquals("message/rfc822", mail.getType());
            String to = mail.getStringArrayExtra(Intent.EXTRA_EMAIL)[0];
            // The shown address text must end with a space followed by the mail's first recipient.
            assertTrue(to.contains("@") && email.getText().toString().endsWith(" " + to));
        }
    }

    @Test
    public void commentOpensTheStorePageOnlyWhenTheStoreIsInstalled() {
        MainActivity main = main();
        View comment = main.findViewById(R.id.iv_comment);
        comment.performClick();
        // Without the store package installed, the click starts nothing and shows a toast instead.
        assertNull(shadowOf(main).getNextStartedActivity());
        assertTrue(ShadowToast.getTextOfLatestToast().contains("بازار"));

        PackageInfo store = new PackageInfo();
        store.packageName = "com.farsitel.bazaar";
        // Once the store package is installed, the click opens the app's details page in that
        // store's package.
        shadowOf(main.getPackageManager()).installPackage(store);
        comment.performClick();
        Intent page = shadowOf(main).getNextStartedActivity();
        assertEquals("com.farsitel.bazaar", page.getPackage());
        assertEquals("bazaar://details?id=ir.bellezo.monajat", page.getDataString());
    }

    @Test
    public void backLeavesOnlyWhenPressedAgainWithinTwoSeconds() {
        MainActivity main = main();
        // The first back press only shows a toast. After 2.1 s that window has passed, so the
        // second press shows another toast. The third press comes 1.5 s after that and finishes
        // the activity.
        main.onBackPressed();
        assertFalse(main.isFinishing());
        assertEquals(1, ShadowToast.shownToastCount());
        idleFor(2100);
        main.onBackPressed();
        assertFalse(main.isFinishing());
        assertEquals(2, ShadowToast.shownToastCount());
        idleFor(1500);
        main.onBackPressed();
        assertTrue(main.isFinishing());
    }

    @Test
    public void uncaughtExceptionOpensTheErrorScreenWhichIgnoresBackAndRestartsFromTheSplash() {
        // The handler installed at application start-up is called directly. It must open the error
        // screen in a new, cleared task and kill the process.
        Thread.UncaughtExceptionHandler installed = Thread.getDefaultUncaughtExceptionHandler();
        try {
            installed.uncaughtException(Thread.currentThread(), new RuntimeException("crash"));
        } finally {
            Thread.setDefaultUncaughtExceptionHandler(null); // the JVM's own, as before the app started
        }
        Intent opened = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(ExceptionActivity.class.getName(), opened.getComponent().getClassName());
        int flags = Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK;
        // The mask checks that both flags are set without requiring that no other flags are
        // present.
        assertEquals(flags, opened.getFlags() & flags);
        assertTrue(ShadowProcess.wasKilled(android.os.Process.myPid()));
        ExceptionActivity error = Robolectric.buildActivity(ExceptionActivity.class, opened).setup().get();
        error.onBackPressed();
        // The error screen ignores back, and its restart button starts the splash screen with the
        // same task flags.
        assertFalse(error.isFinishing());
        error.findViewById(R.id.button_restart).performClick();
        Intent restart = shadowOf(error).getNextStartedActivity();
        assertEquals(SplashActivity.class.getName(), restart.getComponent().getClassName());
        assertEquals(flags, restart.getFlags() & flags);
    }
}
