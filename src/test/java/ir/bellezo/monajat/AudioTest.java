/*
 * Robolectric tests that drive ZiaratAshuraActivity's floating button through the permission
 * request, the network check, the download offer, the progress dialog, cancelling and playback.
 * setUp points external storage at /sdcard and serves a temp directory through SoundHost. Every
 * media source gets a 1000 ms length. tearDown undoes each of these steps. The helpers open the
 * screen from MainActivity's button and idle the main looper after every tap. waitWhile alternates
 * idling with sleeping, so work off the main thread can progress between checks.
 */
package ir.bellezo.monajat;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.widget.TextView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

import java.io.File;
import java.io.RandomAccessFile;
import java.nio.file.Files;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

import soundhost.SoundHost;

/**
 * Prayer audio on the Ziarat Ashura screen: download from the audio host's stand-in
 * (reached through the JVM proxy setting), cancel, then play and pause.
 */
@RunWith(RobolectricTestRunner.class)
public class AudioTest {
    private static final File SDCARD = new File("/sdcard");
    private static final File TARGET = new File(SDCARD, "monajat/ziarat-ashura.mp3");
    /**
     * Toast text that failedDownloadShowsItsMessageAndLeavesNoFile expects when the host has
     * nothing to serve.
     */
    private static final String FAILED = "دریافت فایل با مشکل مواجه شده است، مدتی بعد دوباره تلاش کنید";
    /**
     * The three button icons are compared by the drawable resource id the button's image was
     * created from.
     */
    private static final int DOWNLOAD = R.drawable.ic_cloud_download_white_24dp;
    private static final int PLAY = R.drawable.ic_play_arrow_white_24dp;
    private static final int PAUSE = R.drawable.ic_pause_white_24dp;
    /**
     * Set only when setUp itself created /sdcard, so tearDown removes that directory only in that
     * case.
     */
    private boolean madeSdcard;
    private File served;
    private File source;
    private SoundHost host;

    @Before
    public void setUp() throws Exception {
        madeSdcard = SDCARD.mkdirs();
        ShadowEnvironment.setExternalStorageDirectory(SDCARD.toPath());
        served = Files.createTempDirectory("soundhost").toFile();
        // The host serves this path. Tests that never write bytes here leave it missing, which is
        // how the failed-download case is produced.
        source = new File(served, "monajat/sound/ziarat-ashura.mp3");
        source.getParentFile().mkdirs();
        host = SoundHost.start(served);
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(host.port()));
        // Every data source reports a 1000 ms duration. Idling the looper for 2 s after play is
        // therefore enough for playback to complete.
        ShadowMediaPlayer.setMediaInfoProvider(dataSource -> new ShadowMediaPlayer.MediaInfo(1000, 0));
    }

    @After
    public void tearDown() {
        host.stop();
        System.clearProperty("http.proxyHost");
        System.clearProperty("http.proxyPort");
        TARGET.delete();
        TARGET.getParentFile().delete();
        if (madeSdcard) {
            SDCARD.delete();
        }
        // Walks upward from the served file, deleting each file and then each parent directory,
        // and stops at served's parent so served itself is deleted last. Each directory is already
        // empty by the time its delete is called.
        for (File f = source; !f.equals(served.getParentFile()); f = f.getParentFile()) {
            f.delete();
        }
    }

    @Test
    public void downloadThenPlayPauseToTheEnd() throws Exception {
        byte[] sound = new byte[20000];
        // The last byte is nonzero, so a copy with the right length but a lost tail fails
        // assertArrayEquals.
        sound[19999] = 7;
        Files.write(source.toPath(), sound);
        ZiaratAshuraActivity screen = open().get();
        grant(screen);
        assertEquals(DOWNLOAD, icon(screen));

        acceptOffer(screen);
        assertTrue(screen.progressDialog.isShowing());
        waitWhile(() -> screen.progressDialog.isShowing());
        // A completed download leaves the dialog at 100 when it closes.
        assertEquals(100, screen.progressDialog.getProgress());
        assertEquals("فایل دریافت شد.", ShadowToast.getTextOfLatestToast());
        assertArrayEquals(sound, Files.readAllBytes(TARGET.toPath()));
        assertEquals(PLAY, icon(screen));

        tap(screen);
        assertTrue(screen.player.isPlaying());
        assertEquals(PAUSE, icon(screen));
        tap(screen);
        assertFalse(screen.player.isPlaying());
        assertEquals(PLAY, icon(screen));
        // The third tap plays from the start. After 2 s of looper time the 1000 ms track completes
        // and the icon returns to play.
        tap(screen);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertFalse(screen.player.isPlaying());
        assertEquals(PLAY, icon(screen));
        tap(screen);
        assertTrue(screen.player.isPlaying());
        assertEquals(PAUSE, icon(screen));

        // A freshly opened screen finds the saved file and starts with the play icon instead of
        // the download icon.
        assertEquals(PLAY, icon(open().get()));
    }

    @Test
    public void offerAsksPermissionThenNeedsTheNetwork() {
        ZiaratAshuraActivity screen = open().get();
        tap(screen);
        // Without the permissions, the first tap requests both storage permissions and shows no
        // offer dialog.
        assertArrayEquals(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE},
                shadowOf(screen).getLastRequestedPermission().requestedPermissions);
        assertNull(ShadowDialog.getLatestDialog());

        grant(screen);
        ConnectivityManager connectivity = (ConnectivityManager) screen.getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network, the tap shows a snackbar with the connection message instead of
        // opening the offer dialog.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        tap(screen);
        TextView snack = screen.findViewById(android.support.design.R.id.snackbar_text);
        assertEquals("ارتباط با اینترنت برقرار نیست، به اینترنت وصل شده و دوباره تلاش کنید.", snack.getText().toString());
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void failedDownloadShowsItsMessageAndLeavesNoFile() throws Exception {
        ZiaratAshuraActivity screen = open().get();
        grant(screen);
        acceptOffer(screen);
        waitWhile(() -> screen.progressDialog.isShowing());
        assertEquals(FAILED, ShadowToast.getTextOfLatestToast());
        assertFalse(TARGET.exists());
        assertEquals(DOWNLOAD, icon(screen));
    }

    @Test
    public void cancelAndLeavingStopTheDownloadAndDeleteThePartialFile() throws Exception {
        try (RandomAccessFile big = new RandomAccessFile(source, "rw")) {
            // A 20,000,000-byte source keeps the download running long enough for the cancel and
            // the pause to interrupt it.
            big.setLength(20_000_000);
        }
        ActivityController<ZiaratAshuraActivity> controller = open();
        ZiaratAshuraActivity screen = controller.get();
        grant(screen);

        DownloadMonajatTask task = startPartly(screen);
        screen.progressDialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        // downloadTask returns to null once the task has finished cancelling, so this waits for
        // the cleanup that deletes the partial file.
        waitWhile(() -> screen.downloadTask != null);
        assertTrue(task.isCancelled());
        assertFalse(screen.progressDialog.isShowing());
        assertFalse(TARGET.exists());
        assertNull(ShadowToast.getTextOfLatestToast());
        assertEquals(DOWNLOAD, icon(screen));

        task = startPartly(screen);
        // Pausing the activity cancels a running download the same way the dialog's negative
        // button does.
        controller.pause();
        waitWhile(() -> screen.downloadTask != null);
        assertTrue(task.isCancelled());
        assertFalse(screen.progressDialog.isShowing());
        assertFalse(TARGET.exists());
    }

    private static DownloadMonajatTask startPartly(ZiaratAshuraActivity screen) throws InterruptedException {
        acceptOffer(screen);
        DownloadMonajatTask task = screen.downloadTask;
        // Polls for up to 5000 ms until the first bytes reach the target, so the cancel always
        // hits a file that is partly written.
        for (int i = 0; i < 5000 && TARGET.length() == 0; i++) {
            Thread.sleep(1);
        }
        assertTrue(TARGET.length() > 0 && screen.downloadTask != null);
        return task;
    }

    private static ActivityController<ZiaratAshuraActivity> open() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.btn_ziaratAshura).performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        // Opens the prayer screen the way a user would: MainActivity's button starts it, and that
        // same intent builds the activity.
        return Robolectric.buildActivity(ZiaratAshuraActivity.class, intent).setup();
    }

    private static void grant(ZiaratAshuraActivity screen) {
        shadowOf(screen.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    private static void acceptOffer(ZiaratAshuraActivity screen) {
        // The tap opens the offer dialog, and the positive button then starts the download.
        tap(screen);
        ((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.POSITIVE).performClick();
    }

    private static void tap(ZiaratAshuraActivity screen) {
        screen.fab.performClick();
        // Idling after the click lets dialogs, snackbars and posted icon changes appear before the
        // caller asserts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static int icon(ZiaratAshuraActivity screen) {
        return shadowOf(screen.fab.getDrawable()).getCreatedFromResId();
    }

    private static void waitWhile(BooleanSupplier busy) throws InterruptedException {
        // Up to 200 rounds of 50 ms, about 10 s in total. The final idle and assertFalse make a
        // timeout fail the test instead of passing silently.
        for (int i = 0; i < 200 && busy.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(busy.getAsBoolean());
    }
}
