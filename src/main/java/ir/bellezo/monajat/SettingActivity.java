/*
 * Settings screen with a vibrate checkbox, a volume-key checkbox and two sliders that size the
 * Arabic and Persian preview text. Values live as strings in the "ZEKRSHOMAR" preferences file,
 * which TasbihActivity also reads for its vibrate and volume keys. onCreate loads the stored
 * values into the views. Slider moves and checkbox toggles change only the views and fields until
 * the save button writes them. The reset dialog's positive button writes the defaults straight
 * away through resetSettings.
 */
package ir.bellezo.monajat;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.rey.material.widget.Button;
import com.rey.material.widget.CheckBox;
import com.rey.material.widget.Slider;

import ir.bellezo.monajat.font.FontHelper;
import ir.bellezo.monajat.font.FontName;
import ir.bellezo.monajat.utils.AppController;

public class SettingActivity extends AppCompatActivity implements View.OnClickListener, Slider.OnPositionChangeListener {
    /**
     * Preference file and keys. Every value is stored as a string: "checked" or "unchecked" for
     * the boxes and a decimal number for the sizes.
     */
    private String prefsName = "ZEKRSHOMAR";
    private String keyVibrate = "VIBRATE";
    private String keyVolume = "VOLUME";
    private String keyPersianTextSize = "PERSIANTEXTSIZE";
    private String keyArabicTextSize = "ARABICTEXTSIZE";

    SharedPreferences preferences;

    CheckBox vibrateCheckBox;
    CheckBox volumeCheckBox;

    Button saveButton;
    Button resetButton;

    RelativeLayout vibrateLayout;
    RelativeLayout volumeLayout;

    Slider arabicSlider;
    Slider persianSlider;

    TextView arabicTextView;
    TextView persianTextView;

    /**
     * Sizes last reported by the sliders, which saveTextSizes writes out. The initial values match
     * the defaults used when nothing is stored.
     */
    int arabicTextSize = 22;
    int persianTextSize = 16;

    AppController appHelper;

    Typeface typeface;


    private void setupToolbar(){
        Toolbar toolbar = (Toolbar) findViewById(R.id.app_bar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        TextView title = (TextView) toolbar.findViewById(R.id.textview_title_activity);
        title.setTypeface(typeface);
        title.setText("تنظیمات");
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_arrow_back_white_24dp);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
    }

    /**
     * A missing vibrate entry counts as checked and a missing volume entry as unchecked. Any
     * stored string other than "checked" unchecks the box.
     */
    private void restoreCheckboxes(){

        if (preferences.getString(keyVibrate, "checked").equals("checked")){
            vibrateCheckBox.setChecked(true);
        }else {
            vibrateCheckBox.setChecked(false);
        }

        if (preferences.getString(keyVolume, "unchecked").equals("checked")){
            volumeCheckBox.setChecked(true);
        }else {
            volumeCheckBox.setChecked(false);
        }


    }

    /**
     * Yes/no dialog whose positive button runs resetSettings through SettingResetDialogCallback;
     * the negative button has no callback.
     */
    private void showResetDialog(){
        new MaterialDialog.Builder(SettingActivity.this)
                .customView(R.layout.setting_reset_layout, true)
                .contentGravity(appHelper.contentGravity)
                .typeface(FontHelper.getTypeface(FontName.IRANSans, SettingActivity.this), FontHelper.getTypeface(FontName.IRANSans, SettingActivity.this))
                .positiveText("بلی")
                .negativeText("خیر")
                .onPositive(new SettingResetDialogCallback(this))
                .onNegative(null)
                .show();
    }

    /**
     * Parses each stored size, so "22" becomes 22f, and applies it with setTextSize, which takes
     * scaled-pixel units. A missing entry falls back to 22 for Arabic and 16 for Persian.
     */
    private void applyTextSizes(){
        arabicTextView.setTextSize(Float.parseFloat(preferences.getString(keyArabicTextSize, "22")));
        persianTextView.setTextSize(Float.parseFloat(preferences.getString(keyPersianTextSize, "16")));

    }

    /**
     * Moves the sliders to the stored sizes with animation on, using the same defaults as
     * applyTextSizes.
     */
    private void applySliderValues(){
        arabicSlider.setValue(Float.parseFloat(preferences.getString(keyArabicTextSize, "22")), true);
        persianSlider.setValue(Float.parseFloat(preferences.getString(keyPersianTextSize, "16")), true);


    }

    /**
     * Stores the current field values as strings, so arabicTextSize 24 becomes "24". Each commit
     * writes synchronously before returning.
     */
    private void saveTextSizes(){
        SharedPreferences.Editor editor = preferences.edit();

        editor.putString(keyArabicTextSize, "" + arabicTextSize);
        editor.commit();
        editor.putString(keyPersianTextSize, "" + persianTextSize);
        editor.commit();
    }

    /**
     * Writes the defaults (sizes 22 and 16, vibrate checked, volume unchecked) and sets the views
     * to match, with no need for the save button. The size entries are committed before
     * applyTextSizes and applySliderValues run, because both read the values back from
     * preferences.
     */
    final void resetSettings(){
        SharedPreferences.Editor editor = preferences.edit();

        // reset text size value and ui
        // sharedpref text sizes
        editor.putString(keyArabicTextSize, "22");
        editor.commit();
        editor.putString(keyPersianTextSize, "16");
        editor.commit();
        // ui text sizes
        applyTextSizes();
        // ui sliders
        applySliderValues();


        // reset checkboxes
        editor.putString(keyVibrate, "checked");
        editor.commit();

        editor.putString(keyVolume, "unchecked");
        editor.commit();

        vibrateCheckBox.setChecked(true);
        volumeCheckBox.setChecked(false);
    }


    /**
     * Serves both sliders: the view id picks which preview text and which size field to update,
     * using the integer position. Nothing is persisted here.
     */
    @Override
    public void onPositionChanged(Slider view, boolean viaUser, float oldValue, float value, int intOldValue, int intValue) {
        switch (view.getId()){
            case R.id.slider_arabic:
                arabicTextView.setTextSize(intValue);
                arabicTextSize = intValue;
                break;
            case R.id.slider_persian:
                persianTextView.setTextSize(intValue);
                persianTextSize = intValue;
                break;
        }

    }

    @Override
    public void onClick(View v) {
        // Checkbox rows toggle only the view state; the stored value changes only on save or
        // reset.
        switch (v.getId()){

            case R.id.layout_checkbox_vibrate:
                if (vibrateCheckBox.isChecked()){
                    vibrateCheckBox.setChecked(false);
                }else {
                    vibrateCheckBox.setChecked(true);
                }
                break;
            case R.id.layout_checkbox_volume:
                if (volumeCheckBox.isChecked()){
                    volumeCheckBox.setChecked(false);
                }else {
                    volumeCheckBox.setChecked(true);
                }
                break;
            case R.id.button_reset:
                showResetDialog();
                break;
            case R.id.button_save:
                // The save branch persists both checkbox states and then the text sizes,
                // committing each put at once.
                SharedPreferences.Editor editor = preferences.edit();
                if (vibrateCheckBox.isChecked()){
                    editor.putString(keyVibrate, "checked");
                    editor.commit();
                }else {
                    editor.putString(keyVibrate, "unchecked");
                    editor.commit();
                }
                if (volumeCheckBox.isChecked()){
                    editor.putString(keyVolume, "checked");
                    editor.commit();
                }else {
                    editor.putString(keyVolume, "unchecked");
                    editor.commit();
                }

                saveTextSizes();

                break;
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);

        appHelper = AppController.getInstance(this);

        // Opened before the apply and restore calls below, all of which read this file.
        preferences = getSharedPreferences(prefsName, Context.MODE_PRIVATE);


        // The typeface is created before setupToolbar, which applies it to the toolbar title.
        typeface = Typeface.createFromAsset(getAssets(), "fonts/irsans.ttf");

        setupToolbar();

        vibrateCheckBox = (CheckBox) findViewById(R.id.checkbox_vibrate);
        volumeCheckBox = (CheckBox) findViewById(R.id.checkbox_volume);
        saveButton = (Button) findViewById(R.id.button_save);
        resetButton = (Button) findViewById(R.id.button_reset);
        vibrateLayout = (RelativeLayout) findViewById(R.id.layout_checkbox_vibrate);
        volumeLayout = (RelativeLayout) findViewById(R.id.layout_checkbox_volume);

        TextView vibrateTV = (TextView) findViewById(R.id.tv_vibrate);
        TextView volumeTV = (TextView) findViewById(R.id.tv_volume);
        TextView title = (TextView) findViewById(R.id.title);
        TextView title1 = (TextView) findViewById(R.id.title1);
        TextView title2 = (TextView) findViewById(R.id.title2);
        TextView title3 = (TextView) findViewById(R.id.title3);

        arabicTextView = (TextView) findViewById(R.id.tv_arabic);
        persianTextView = (TextView) findViewById(R.id.tv_persian);

        arabicSlider = (Slider) findViewById(R.id.slider_arabic);
        persianSlider = (Slider) findViewById(R.id.slider_persian);

        // sliders position change listener
        arabicSlider.setOnPositionChangeListener(this);
        // Listeners are registered before applySliderValues, so any position change that call
        // reports reaches onPositionChanged.
        persianSlider.setOnPositionChangeListener(this);

        // apply text sizes from values saved in prefs
        applyTextSizes();

        // apply current slider values
        applySliderValues();

        vibrateTV.setTypeface(typeface);
        volumeTV.setTypeface(typeface);

        saveButton.setTypeface(typeface);
        resetButton.setTypeface(typeface);

        arabicTextView.setTypeface(typeface);
        persianTextView.setTypeface(typeface);

        title.setTypeface(typeface);
        title1.setTypeface(typeface);
        title2.setTypeface(typeface);
        title3.setTypeface(typeface);

        // The row layouts, not the checkboxes themselves, are wired to onClick, so a tap anywhere
        // on a row toggles its box.
        vibrateLayout.setOnClickListener(this);
        volumeLayout.setOnClickListener(this);
        saveButton.setOnClickListener(this);
        resetButton.setOnClickListener(this);


        // check checkboxes(if are checked in sharedPrefs)
        restoreCheckboxes();

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up arrow closes the screen; the item is still passed to the superclass.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }
}
