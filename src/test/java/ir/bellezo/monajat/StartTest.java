/*
 * Runs the app's launch in Robolectric. SplashActivity is set up, the main looper advances three
 * seconds of simulated time, and the test checks that MainActivity was started and the splash is
 * finishing. MainActivity is then built from that same intent. collect walks its decor view tree,
 * printing the title, buttons and non-empty texts and counting buttons. Finally the view is drawn
 * into a PNG.
 */
package ir.bellezo.monajat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start: the launcher hands over to MainActivity. Also the README's start command:
 * it prints what the main screen shows and saves target/main-screen.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartTest {

    @Test
    public void launcherLeadsToMainScreenWithItsButtons() throws Exception {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // The time is simulated, not wall-clock: idleFor runs every task posted to the main looper
        // that falls due within three seconds.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());

        // Building from the captured intent starts MainActivity exactly as the splash asked.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        View root = main.getWindow().getDecorView();
        StringBuilder shown = new StringBuilder("title: " + main.getTitle() + "\n");
        int buttons = collect(root, shown);
        System.out.print(shown);
        assertTrue(buttons >= 35);

        // The bitmap takes the decor view's size after setup's layout, and GraphicsMode NATIVE is
        // what lets draw fill in real pixels.
        Bitmap png = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(png));
        // The target folder must already exist, or FileOutputStream throws and the test fails
        // after its assertions have passed.
        try (FileOutputStream out = new FileOutputStream(new File("target", "main-screen.png"))) {
            png.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    private static int collect(View view, StringBuilder shown) {
        int buttons = 0;
        // Button is checked before TextView because Button extends TextView, so a button is
        // counted and printed once and never listed again as text.
        if (view instanceof android.widget.Button) {
            buttons++;
            shown.append("button: ").append(((TextView) view).getText()).append('\n');
        } else if (view instanceof TextView && ((TextView) view).length() > 0) {
            shown.append("text: ").append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                buttons += collect(((ViewGroup) view).getChildAt(i), shown);
            }
        }
        return buttons;
    }
}
