/*
 * onCreate loads one MyZekr row by the "ID" intent extra and shows its title, target count and
 * saved counter. Taps on the counter layout go into increment, and so do volume keys when that
 * option is on. increment writes each new counter through PrayerDatabase.updateZekr, so progress
 * survives leaving the screen. The reset fab opens a confirm dialog whose positive button runs
 * CounterResetCallback. The vibrate and volume options share their prefs file and keys with
 * SalavatShomarActivity, so one setting drives both counters.
 */
package ir.bellezo.monajat;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.media.AudioManager;
import android.os.Bundle;
import android.os.Vibrator;
import android.support.design.widget.FloatingActionButton;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.afollestad.materialdialogs.MaterialDialog;

import ir.bellezo.monajat.database.PrayerDatabase;
import ir.bellezo.monajat.font.FontHelper;
import ir.bellezo.monajat.font.FontName;
import ir.bellezo.monajat.model.ZekrItem;
import ir.bellezo.monajat.utils.AppController;

/**
 * Counts one of the user's zekrs up to its count. The counter is saved in the zekr's row on every
 * tap; at the count a dialog leads back to MyZekrActivity, which finished itself on opening this.
 */
public class MyZekrShowActivity extends AppCompatActivity {
    /**
     * Only the exact string "checked" turns an option on. Any other stored value leaves it off.
     */
    private String prefsName = "ZEKRSHOMAR";
    private String keyVibrate = "VIBRATE";
    private String keyVolume = "VOLUME";

    Toolbar toolbar;
    Typeface typeface;
    ZekrItem zekr;
    PrayerDatabase dao;
    /**
     * This mirrors zekr's counter. increment keeps it in step through zekr.setCounter, and
     * onCreate loads it from the row.
     */
    int counter = 0;
    TextView counterView;
    RelativeLayout counterLayout;
    FloatingActionButton resetFab;
    SharedPreferences settingsPrefs;
    AppController appHelper;

    private void setupToolbar() {
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        TextView title = (TextView) toolbar.findViewById(R.id.textview_title_activity);
        title.setTypeface(typeface);
        title.setText("ذکر های من");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_arrow_back_white_24dp);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
    }

    final void showResetDialog() {
        new MaterialDialog.Builder(this)
                .customView(R.layout.zekr_reset_layout, true)
                .contentGravity(appHelper.contentGravity)
                .typeface(FontHelper.getTypeface(FontName.IRANSans, this), FontHelper.getTypeface(FontName.IRANSans, this))
                .positiveText("بلی")
                .negativeText("خیر")
                .onPositive(new CounterResetCallback(this))
                .show();
    }

    /**
     * Counting happens only while below the target. For example, with count 33 and counter 32, a
     * tap makes 33, vibrates 100 ms and saves, and then the second check below fires.
     */
    final void increment() {
        if (counter < zekr.getCount()) {
            counter++;
            counterView.setText("" + counter);
            // Vibration defaults to on, because a missing key reads as "checked".
            if (settingsPrefs.getString(keyVibrate, "checked").equals("checked")) {
                Vibrator v = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
                v.vibrate(100);
            }
            zekr.setCounter(counter);
            dao.updateZekr(zekr);
        }

        // This is not an else branch, so it also runs right after the tap that reaches the count.
        // It runs again on every later tap while counter is at or past count, with nothing saved.
        // A zekr with count 0 reaches it on the first tap.
        if (counter >= zekr.getCount()) {
            if (settingsPrefs.getString(keyVibrate, "checked").equals("checked")) {
                Vibrator v = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
                v.vibrate(2000);
            }
            // cancelable(false) stops back and outside touches from closing the dialog, so its
            // button, through ReturnToListCallback, is the way out.
            new MaterialDialog.Builder(this)
                    .content("ذکر تمام شد")
                    .contentGravity(appHelper.contentGravity)
                    .typeface(FontHelper.getTypeface(FontName.IRANSans, this), FontHelper.getTypeface(FontName.IRANSans, this))
                    .cancelable(false)
                    .positiveText("بازگشت")
                    .onPositive(new ReturnToListCallback(this))
                    .show();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_zekr_show);
        settingsPrefs = getSharedPreferences(prefsName, Context.MODE_PRIVATE);
        appHelper = AppController.getInstance(this);
        dao = new PrayerDatabase(getApplicationContext());
        typeface = Typeface.createFromAsset(getAssets(), "fonts/irsans.ttf");

        toolbar = (Toolbar) findViewById(R.id.app_bar);
        setupToolbar();

        // The launching intent must carry an int extra "ID" naming a row that
        // PrayerDatabase.getZekr can load.
        zekr = dao.getZekr(getIntent().getExtras().getInt("ID"));
        counter = zekr.getCounter();

        TextView title = (TextView) findViewById(R.id.textview_title);
        TextView count = (TextView) findViewById(R.id.textview_count);
        counterView = (TextView) findViewById(R.id.textview_counter_zekr);
        counterLayout = (RelativeLayout) findViewById(R.id.layout_counter_zekr);
        resetFab = (FloatingActionButton) findViewById(R.id.fab_reset);
        title.setTypeface(typeface);
        count.setTypeface(typeface);
        counterView.setTypeface(typeface);

        title.setText(zekr.getTitle());
        count.setText("تعداد: " + zekr.getCount());
        counterView.setText("" + counter);

        counterLayout.setOnClickListener(new MyZekrCountClickListener(this));
        resetFab.setOnClickListener(new MyZekrResetClickListener(this));
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Volume keys count only when the volume option is "checked", which defaults to off, and
        // then the key is consumed. With the option off, false is returned without calling super.
        if ((keyCode == KeyEvent.KEYCODE_VOLUME_DOWN) || (keyCode == KeyEvent.KEYCODE_VOLUME_UP)) {
            if (settingsPrefs.getString(keyVolume, "unchecked").equals("checked")) {
                increment();
                return true;
            }
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * The list finished itself when it opened this screen, so going back reopens it.
     */
    @Override
    public void onBackPressed() {
        startActivity(new Intent(this, MyZekrActivity.class));
        finish();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // The toolbar arrow takes the same path as back, so it also reopens MyZekrActivity.
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onPause() {
        super.onPause();
        AudioManager manager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
        // This unmutes on every pause, whatever the option, so the ring stream is restored
        // whenever the screen leaves the foreground.
        manager.setStreamMute(AudioManager.STREAM_RING, false);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The ring stream is muted only while volume-key counting is on, and onPause undoes it.
        if (settingsPrefs.getString(keyVolume, "unchecked").equals("checked")) {
            AudioManager manager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
            manager.setStreamMute(AudioManager.STREAM_RING, true);
        }
    }
}
