/*
 * Counts a tasbih of 100 taps split into three phrases. The first phrase covers count 0 to 33 with
 * a target of 34; the second covers 34 to 66 and the third 67 to 99, each with a target of 33.
 * count is the running total, saved as a string under "ct" in the "counter" preferences after
 * every tap. Taps on the counter area, or the volume keys when enabled, call incrementCount.
 * Reaching 100 shows a non-cancelable dialog whose button starts over. Vibrate and volume flags
 * come from the "ZEKRSHOMAR" preferences that SettingActivity writes.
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
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.afollestad.materialdialogs.MaterialDialog;

import ir.bellezo.monajat.font.FontHelper;
import ir.bellezo.monajat.font.FontName;
import ir.bellezo.monajat.utils.AppController;

public class TasbihActivity extends AppCompatActivity {
    private String prefsName = "ZEKRSHOMAR";
    private String keyVibrate = "VIBRATE";
    private String keyVolume = "VOLUME";

    Toolbar toolbar;
    Typeface typeface;

    TextView titleText;
    TextView tasbihCountText;
    TextView zekrCountText;

    /**
     * count is the total across all three phrases and zekrCount the position inside the current
     * one; count 50 gives zekrCount 16.
     */
    int count = 0;
    int zekrCount = 0;

    RelativeLayout counterLayout;

    FloatingActionButton resetFab;

    SharedPreferences counterPrefs;

    RelativeLayout titleLayout;
    RelativeLayout zekrLayout;

    SharedPreferences settingsPrefs;

    AppController appHelper;

    /**
     * Picks the phrase title and its target from count. At 100 or above no branch matches, so the
     * text is left as it was.
     */
    private void updateZekrTitle(){
        if (0 <= count  && count < 34){
            titleText.setText("الله اکبر");
            tasbihCountText.setText("34");
        }else if (34 <= count  && count < 67){
            titleText.setText("الحمد الله");
            tasbihCountText.setText("33");
        }else if (67 <= count && count < 100){
            titleText.setText("سبحان الله");
            tasbihCountText.setText("33");
        }
    }

    /**
     * Derives zekrCount from the total. Count 50 falls in 34..66, so zekrCount is 50 - 34 = 16;
     * count 80 gives 80 - 34 - 33 = 13.
     */
    private void updateZekrCount(){
        if (count == 0 || 0 < count && count < 34){
            zekrCountText.setText("" +(count));
            zekrCount = count;
        }else if (count == 34 || 34 < count && count < 67){
            zekrCountText.setText("" +(count - 34));
            zekrCount = count - 34;
        }else if (count == 67 || 67 < count && count < 100){

            zekrCountText.setText("" +( count - 34 - 33));
            zekrCount = count - 34 - 33;
        }

    }

    /**
     * Called from onCreate, where a saved total of 100 or more becomes a fresh cycle without the
     * completion dialog.
     */
    private void resetCompletedCycle(){
        // At 34 or 67 the per-phrase count starts again; at 100 or more the whole cycle does.
        if (count == 34 || count == 67){
            zekrCount = 0;
        }
        if (count == 100 || count > 100){

            SharedPreferences.Editor editor = counterPrefs.edit();
            editor.putString("ct", "0");
            editor.commit();

            count = 0;
            zekrCount = 0;
            titleText.setText("الله اکبر");
            tasbihCountText.setText("34");

            zekrCountText.setText("" + zekrCount);
        }
    }

    /**
     * Called from incrementCount after both counters have advanced. At 34 or 67 a new phrase
     * starts, so zekrCount drops to 0 and the tap that completes a phrase displays 0. At 100 it
     * vibrates for 2000 ms when vibrate is enabled and shows a dialog that cannot be cancelled.
     * count stays at 100 until the dialog's button runs TasbihResetDialogCallback.
     */
    private void showCycleCompleteDialog(){

        if (count == 34 || count == 67){
            zekrCount = 0;
        }
        if (count == 100 || count > 100){
            // vibrate after zekr complete
            if (settingsPrefs.getString(keyVibrate, "checked").equals("checked")){
                Vibrator v = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
                v.vibrate(2000);
            }

            new MaterialDialog.Builder(TasbihActivity.this)
                    .customView(R.layout.zekr_reset_again_layout, true)
                    .positiveText("شروع دوباره")
                    .contentGravity(appHelper.contentGravity)
                    .typeface(FontHelper.getTypeface(FontName.IRANSans, TasbihActivity.this), FontHelper.getTypeface(FontName.IRANSans, TasbihActivity.this))
                    .cancelable(false)
                    .onPositive(new TasbihResetDialogCallback(this))
                    .show();
        }

    }

    /**
     * Needs toolbar and typeface, which onCreate sets before calling this.
     */
    private void setupToolbar(){
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        TextView title = (TextView) toolbar.findViewById(R.id.textview_title_activity);
        title.setTypeface(typeface);
        title.setText("تسبیحات حضرت زهرا (س)");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_arrow_back_white_24dp);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
    }

    /**
     * Manual reset opened from the floating button. The positive button zeroes everything through
     * TasbihDialogResetCallback; the negative button has no callback.
     */
    final void showResetDialog(){
        new MaterialDialog.Builder(TasbihActivity.this)
                .customView(R.layout.zekr_reset_layout, true)
                .contentGravity(appHelper.contentGravity)
                .typeface(FontHelper.getTypeface(FontName.IRANSans, TasbihActivity.this), FontHelper.getTypeface(FontName.IRANSans, TasbihActivity.this))
                .positiveText("بلی")
                .negativeText("خیر")
                .onPositive(new TasbihDialogResetCallback(this))
                .onNegative(null)
                .show();
    }

    /**
     * Order matters: the title is updated and the phrase boundary handled before zekrCount is
     * shown, so the 34th tap shows the second phrase with 0. Each tap then vibrates for 100 ms if
     * enabled and commits the new total. That total can be 100, which the next onCreate turns back
     * into 0.
     */
    final void incrementCount(){
        count ++;
        zekrCount++;

        updateZekrTitle();
        showCycleCompleteDialog();
        zekrCountText.setText("" + zekrCount);

        // vibrate
        if (settingsPrefs.getString(keyVibrate, "checked").equals("checked")){
            Vibrator v = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
            v.vibrate(100);
        }

        // save state
        SharedPreferences.Editor editor = counterPrefs.edit();
        editor.putString("ct", ""+count);
        editor.commit();

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tasbih);

        // Settings file shared with SettingActivity. Its defaults here, vibrate checked and volume
        // unchecked, match the defaults used there.
        settingsPrefs = getSharedPreferences(prefsName, Context.MODE_PRIVATE);

        appHelper = AppController.getInstance(this);

        toolbar = (Toolbar) findViewById(R.id.app_bar);
        typeface = Typeface.createFromAsset(getAssets(), "fonts/irsans.ttf");

        setupToolbar();

        titleText = (TextView) findViewById(R.id.textview_title_tasbih);
        tasbihCountText = (TextView) findViewById(R.id.textview_counter_tasbih);

        zekrCountText = (TextView) findViewById(R.id.textview_counter_zekr);
        counterLayout = (RelativeLayout) findViewById(R.id.layout_counter);

        resetFab = (FloatingActionButton) findViewById(R.id.fab_reset);

        titleLayout = (RelativeLayout) findViewById(R.id.layout_title);
        zekrLayout = (RelativeLayout) findViewById(R.id.layout_counter_zekr);


        titleText.setTypeface(typeface);
        tasbihCountText.setTypeface(typeface);
        zekrCountText.setTypeface(typeface);


        // size the layouts from the current screen height
        DisplayMetrics displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        int height = displayMetrics.heightPixels;
        // A 1920-pixel-high screen gives a 480-pixel title area and, below it, a counter area of
        // 480 + 480 + 240 = 1200 pixels.
        int quarterHeight = height/4;
        int zekrLayoutHeight = quarterHeight + quarterHeight + quarterHeight/2;
        RelativeLayout.LayoutParams lpTitle = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, quarterHeight);
        titleLayout.setLayoutParams(lpTitle);

        RelativeLayout.LayoutParams lpZekr = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, zekrLayoutHeight);
        lpZekr.addRule(RelativeLayout.BELOW, R.id.layout_title);
        zekrLayout.setLayoutParams(lpZekr);



        //open sharedpreferences
        counterPrefs = getSharedPreferences("counter", Context.MODE_PRIVATE);

        // set initial values

        // set count current state
        // get current state
        count = Integer.parseInt(counterPrefs.getString("ct", "0"));

        // set current state title and count to ui
        updateZekrTitle();

        // Runs after updateZekrTitle. A stored total of 100 or more matches no title branch, so
        // this call resets the count and sets the first phrase here.
        resetCompletedCycle();

        // set the current count number
        updateZekrCount();

        // increment listener
        counterLayout.setOnClickListener(new TasbihCounterClickListener(this));

        // reset button Reset Dialog
        resetFab.setOnClickListener(new TasbihResetClickListener(this));
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Volume keys count only when the volume setting is "checked", and returning true consumes
        // the press. Otherwise false is returned without calling the superclass.
        if((keyCode == KeyEvent.KEYCODE_VOLUME_DOWN) || (keyCode == KeyEvent.KEYCODE_VOLUME_UP)){

            if (settingsPrefs.getString(keyVolume, "unchecked").equals("checked")){
                incrementCount();
                return true;
            }

            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Unmutes the ring stream on every pause, whatever the setting, undoing the mute from
        // onResume.
        AudioManager amanager=(AudioManager)getSystemService(Context.AUDIO_SERVICE);
        amanager.setStreamMute(AudioManager.STREAM_RING, false);
    }
    @Override
    public void onResume() {
        super.onResume();
        // While volume-key counting is on, the ring stream is muted for as long as this screen is
        // in the foreground.
        if (settingsPrefs.getString(keyVolume, "unchecked").equals("checked")){
            AudioManager amanager=(AudioManager)getSystemService(Context.AUDIO_SERVICE);
            amanager.setStreamMute(AudioManager.STREAM_RING, true);
        }
    }

}
