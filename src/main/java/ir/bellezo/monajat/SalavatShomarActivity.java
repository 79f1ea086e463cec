/*
 * onCreate reads the saved count. increment adds one, updates the text, vibrates if enabled and
 * commits the new value. Taps on the counter layout and on the salavat image each go through their
 * own listener class, and volume keys feed increment when enabled. The reset fab gets a
 * ResetButtonListener, and showResetDialog wires its positive button to ResetDialogCallback. The
 * ring stream is muted only while the screen is resumed with volume counting on.
 */
package ir.bellezo.monajat;

import android.content.Context;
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

import ir.bellezo.monajat.font.FontHelper;
import ir.bellezo.monajat.font.FontName;
import ir.bellezo.monajat.utils.AppController;

/**
 * Counts salavat with no end. The count is kept under "count" in the "salavat" prefs; vibrate and
 * volume settings come from the shared "ZEKRSHOMAR" prefs.
 */
public class SalavatShomarActivity extends AppCompatActivity {
    /**
     * These are the same prefs name and keys as MyZekrShowActivity, so one settings change affects
     * both counters.
     */
    private String prefsName = "ZEKRSHOMAR";
    private String keyVibrate = "VIBRATE";
    private String keyVolume = "VOLUME";

    Toolbar toolbar;
    Typeface typeface;

    TextView counterView;

    /**
     * This is the in-memory copy of the saved count. increment changes it first and then persists
     * it, so the two match after each tap.
     */
    int count = 0;

    RelativeLayout counterLayout;

    FloatingActionButton resetFab;

    SharedPreferences counterPrefs;
    SharedPreferences settingsPrefs;

    AppController appHelper;

    private void setupToolbar(){
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        TextView title = (TextView) toolbar.findViewById(R.id.textview_title_activity);
        title.setTypeface(typeface);
        title.setText("صلوات شمار");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_arrow_back_white_24dp);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
    }

    final void showResetDialog(){
        new MaterialDialog.Builder(this)
                .customView(R.layout.zekr_reset_layout, true)
                .contentGravity(appHelper.contentGravity)
                .typeface(FontHelper.getTypeface(FontName.IRANSans, this), FontHelper.getTypeface(FontName.IRANSans, this))
                .positiveText("بلی")
                .negativeText("خیر")
                .onPositive(new ResetDialogCallback(this))
                .show();
    }

    /**
     * There is no target here, unlike MyZekrShowActivity. Every call adds one; for example, 99
     * becomes 100, with a 100 ms vibration if enabled.
     */
    final void increment(){
        count++;
        counterView.setText("" + count);

        if (settingsPrefs.getString(keyVibrate, "checked").equals("checked")){
            Vibrator v = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
            v.vibrate(100);
        }

        // commit writes before returning, so the stored count already matches the screen when this
        // method ends.
        SharedPreferences.Editor editor = counterPrefs.edit();
        editor.putInt("count", count);
        editor.commit();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_salavat_shomar);

        settingsPrefs = getSharedPreferences(prefsName, Context.MODE_PRIVATE);
        counterPrefs = getSharedPreferences("salavat", Context.MODE_PRIVATE);

        appHelper = AppController.getInstance(this);

        toolbar = (Toolbar) findViewById(R.id.app_bar);
        typeface = Typeface.createFromAsset(getAssets(), "fonts/irsans.ttf");

        setupToolbar();

        counterView = (TextView) findViewById(R.id.textview_counter);
        counterLayout = (RelativeLayout) findViewById(R.id.layout_counter);
        resetFab = (FloatingActionButton) findViewById(R.id.fab_reset);

        counterView.setTypeface(typeface);

        // On a first run, with no "count" key stored yet, the count starts at 0.
        count = counterPrefs.getInt("count", 0);
        counterView.setText("" + count);

        // The whole counter area and the salavat image both count taps, through separate listener
        // classes.
        counterLayout.setOnClickListener(new IncrementClickListener(this));
        findViewById(R.id.image_view_salavat).setOnClickListener(new ZekrIncrementListener(this));

        resetFab.setOnClickListener(new ResetButtonListener(this));
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Volume keys count only when the volume option is "checked", which defaults to off. When
        // off, false is returned without calling super.
        if ((keyCode == KeyEvent.KEYCODE_VOLUME_DOWN) || (keyCode == KeyEvent.KEYCODE_VOLUME_UP)){
            if (settingsPrefs.getString(keyVolume, "unchecked").equals("checked")){
                increment();
                return true;
            }
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Home only finishes this screen. It does not reopen a list the way MyZekrShowActivity
        // does, and super still receives the item.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onPause() {
        super.onPause();
        // This unmutes on every pause, whatever the option, so leaving the screen restores the
        // ring stream.
        AudioManager manager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
        manager.setStreamMute(AudioManager.STREAM_RING, false);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The ring stream is muted only while volume-key counting is on, and onPause undoes it.
        if (settingsPrefs.getString(keyVolume, "unchecked").equals("checked")){
            AudioManager manager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
            manager.setStreamMute(AudioManager.STREAM_RING, true);
        }
    }
}
