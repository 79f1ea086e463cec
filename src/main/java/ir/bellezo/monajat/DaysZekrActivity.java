/*
 * Shows seven weekday buttons, marks the current day's button, and opens DayZekrActivity with a
 * bundle of fixed strings for whichever day is tapped. onCreate loads the font and sets up the
 * toolbar, makes this activity the click listener of every button, and then calls highlightToday,
 * which needs all seven button fields already assigned. onClick and onResume share the
 * clickEnabled flag: an accepted tap clears it before the next screen starts, and onResume sets it
 * again when this screen returns to the front. The toolbar's back arrow finishes the activity.
 */
package ir.bellezo.monajat;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import com.rey.material.widget.Button;

import java.util.Calendar;

/**
 * Serves as the one OnClickListener for all seven day buttons, and onClick tells them apart by
 * view id.
 */
public class DaysZekrActivity extends android.support.v7.app.AppCompatActivity implements View.OnClickListener {

    Toolbar toolbar;
    /**
     * This font is loaded once in onCreate and shared by the toolbar title and all seven buttons,
     * so it must be set before setupToolbar applies it.
     */
    Typeface typeface;
    /**
     * Stops DayZekrActivity from being started more than once. The first accepted tap clears it,
     * later taps are ignored, and onResume sets it back to true.
     */
    boolean clickEnabled = true;

    /**
     * Uses the toolbar and typeface fields, so onCreate assigns both before calling this. The
     * layout's own title TextView replaces the default action bar title that is hidden here.
     */
    private void setupToolbar() {
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        TextView textView = (TextView) toolbar.findViewById(R.id.textview_title_activity);
        textView.setTypeface(typeface);
        textView.setText("ذکر روزهای هفته");
        // The up arrow enabled here reaches onOptionsItemSelected as android.R.id.home.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_arrow_back_white_24dp);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
    }

    /**
     * These fields are named by English weekday but bound in onCreate to layout ids named by
     * Persian day. saturdayButton is btn_zekr_shanbe, the first entry in onClick's id sequence.
     */
    Button sundayButton, mondayButton, tuesdayButton, wednesdayButton, thursdayButton, fridayButton, saturdayButton;

    /**
     * Gives today's button the accent background and white text, and gives the other six the
     * separator colour. For example, on a Tuesday DAY_OF_WEEK returns Calendar.TUESDAY, so
     * tuesdayButton gets the accent. Text colour is set only on the highlighted button, so the
     * others keep their layout colour. All seven fields must be bound before this runs.
     */
    private void highlightToday() {
        Calendar c = Calendar.getInstance();
        // Calendar.DAY_OF_WEEK counts from SUNDAY = 1 to SATURDAY = 7. The id extra in onClick
        // numbers the days differently, with Saturday as "1" and Friday as "7".
        switch (c.get(Calendar.DAY_OF_WEEK)) {
            case Calendar.SUNDAY:
                sundayButton.setTextColor(getResources().getColor(R.color.colorWhite));
                saturdayButton.setBackgroundResource(R.color.colorSeperator);
                sundayButton.setBackgroundResource(R.color.colorAccent);
                mondayButton.setBackgroundResource(R.color.colorSeperator);
                tuesdayButton.setBackgroundResource(R.color.colorSeperator);
                wednesdayButton.setBackgroundResource(R.color.colorSeperator);
                thursdayButton.setBackgroundResource(R.color.colorSeperator);
                fridayButton.setBackgroundResource(R.color.colorSeperator);
                break;
            case Calendar.MONDAY:
                mondayButton.setTextColor(getResources().getColor(R.color.colorWhite));
                saturdayButton.setBackgroundResource(R.color.colorSeperator);
                sundayButton.setBackgroundResource(R.color.colorSeperator);
                mondayButton.setBackgroundResource(R.color.colorAccent);
                tuesdayButton.setBackgroundResource(R.color.colorSeperator);
                wednesdayButton.setBackgroundResource(R.color.colorSeperator);
                thursdayButton.setBackgroundResource(R.color.colorSeperator);
                fridayButton.setBackgroundResource(R.color.colorSeperator);
                break;
            case Calendar.TUESDAY:
                tuesdayButton.setTextColor(getResources().getColor(R.color.colorWhite));
                saturdayButton.setBackgroundResource(R.color.colorSeperator);
                sundayButton.setBackgroundResource(R.color.colorSeperator);
                mondayButton.setBackgroundResource(R.color.colorSeperator);
                tuesdayButton.setBackgroundResource(R.color.colorAccent);
                wednesdayButton.setBackgroundResource(R.color.colorSeperator);
                thursdayButton.setBackgroundResource(R.color.colorSeperator);
                fridayButton.setBackgroundResource(R.color.colorSeperator);
                break;
            case Calendar.WEDNESDAY:
                wednesdayButton.setTextColor(getResources().getColor(R.color.colorWhite));
                saturdayButton.setBackgroundResource(R.color.colorSeperator);
                sundayButton.setBackgroundResource(R.color.colorSeperator);
                mondayButton.setBackgroundResource(R.color.colorSeperator);
                tuesdayButton.setBackgroundResource(R.color.colorSeperator);
                wednesdayButton.setBackgroundResource(R.color.colorAccent);
                thursdayButton.setBackgroundResource(R.color.colorSeperator);
                fridayButton.setBackgroundResource(R.color.colorSeperator);
                break;
            case Calendar.THURSDAY:
                thursdayButton.setTextColor(getResources().getColor(R.color.colorWhite));
                saturdayButton.setBackgroundResource(R.color.colorSeperator);
                sundayButton.setBackgroundResource(R.color.colorSeperator);
                mondayButton.setBackgroundResource(R.color.colorSeperator);
                tuesdayButton.setBackgroundResource(R.color.colorSeperator);
                wednesdayButton.setBackgroundResource(R.color.colorSeperator);
                thursdayButton.setBackgroundResource(R.color.colorAccent);
                fridayButton.setBackgroundResource(R.color.colorSeperator);
                break;
            case Calendar.FRIDAY:
                fridayButton.setTextColor(getResources().getColor(R.color.colorWhite));
                saturdayButton.setBackgroundResource(R.color.colorSeperator);
                sundayButton.setBackgroundResource(R.color.colorSeperator);
                mondayButton.setBackgroundResource(R.color.colorSeperator);
                tuesdayButton.setBackgroundResource(R.color.colorSeperator);
                wednesdayButton.setBackgroundResource(R.color.colorSeperator);
                thursdayButton.setBackgroundResource(R.color.colorSeperator);
                fridayButton.setBackgroundResource(R.color.colorAccent);
                break;
            // This case sets the accent background first, unlike the others, but the result has
            // the same shape: one accent and six separator backgrounds.
            case Calendar.SATURDAY:
                saturdayButton.setTextColor(getResources().getColor(R.color.colorWhite));
                saturdayButton.setBackgroundResource(R.color.colorAccent);
                sundayButton.setBackgroundResource(R.color.colorSeperator);
                mondayButton.setBackgroundResource(R.color.colorSeperator);
                tuesdayButton.setBackgroundResource(R.color.colorSeperator);
                wednesdayButton.setBackgroundResource(R.color.colorSeperator);
                thursdayButton.setBackgroundResource(R.color.colorSeperator);
                fridayButton.setBackgroundResource(R.color.colorSeperator);
                break;
        }
    }

    /**
     * Maps the clicked button's id to a day and starts DayZekrActivity with five String extras:
     * id, day, title, mean and property. Because id is put as a String, a reader must fetch it
     * with getString rather than getInt.
     */
    @Override
    public void onClick(View v) {
        // Each case replaces the intent and fills the bundle. An unmatched view id starts nothing.
        Intent intent = new Intent();
        Bundle bundle = new Bundle();

        switch (v.getId()) {
            case R.id.btn_zekr_shanbe:
                // The flag is checked and cleared before startActivity. A second tap that arrives
                // before the new screen covers this one fails the check and starts nothing, until
                // onResume sets the flag again.
                if (clickEnabled) {
                    clickEnabled = false;
                    intent = new Intent(this, DayZekrActivity.class);
                    // id gives the day's position with Saturday as "1". The cases below continue
                    // the count through to Friday as "7".
                    bundle.putString("id", "1");
                    bundle.putString("day", "شنبه");
                    bundle.putString("title", "\u06cc\u0627 \u0631\u064e\u0628\u0651\u064e \u0627\u0644\u0639\u0627\u0644\u064e\u0645\u06cc\u0646");
                    bundle.putString("mean", "ای پروردگار جهانیان");
                    bundle.putString("property", "بي نيازي");
                    intent.putExtras(bundle);
                    startActivity(intent);
                }
                break;

            case R.id.btn_zekr_yekshanbe:
                if (clickEnabled) {
                    clickEnabled = false;
                    intent = new Intent(this, DayZekrActivity.class);
                    // This case puts title before day. The order of puts has no effect on the keys
                    // a Bundle reader gets back.
                    bundle.putString("id", "2");
                    bundle.putString("title", "یا ذَالجَلالِ و الاِکرام");
                    bundle.putString("day", "یک شنبه");
                    bundle.putString("mean", "ای صاحب شکوه و بزرگواری");
                    bundle.putString("property", "فتح ونصرت");
                    intent.putExtras(bundle);
                    startActivity(intent);
                }
                break;

            case R.id.btn_zekr_doshanbe:
                if (clickEnabled) {
                    clickEnabled = false;
                    intent = new Intent(this, DayZekrActivity.class);
                    bundle.putString("id", "3");
                    bundle.putString("day", "دوشنبه");
                    bundle.putString("title", "یا قاضیَ الحاجات");
                    bundle.putString("mean", "ای برآورنده حاجت ها");
                    bundle.putString("property", "كثرت مال");
                    intent.putExtras(bundle);
                    startActivity(intent);
                }
                break;

            case R.id.btn_zekr_seshanbe:
                if (clickEnabled) {
                    clickEnabled = false;
                    intent = new Intent(this, DayZekrActivity.class);
                    bundle.putString("id", "4");
                    bundle.putString("day", "سه شنبه");
                    bundle.putString("title", "یا اَرحَمَ الرّاحِمین");
                    bundle.putString("mean", "ای بخشنده ترین بخشندگان");
                    bundle.putString("property", "روا شدن حاجت");
                    intent.putExtras(bundle);
                    startActivity(intent);
                }
                break;

            case R.id.btn_zekr_chaharshanbe:
                if (clickEnabled) {
                    clickEnabled = false;
                    intent = new Intent(this, DayZekrActivity.class);
                    bundle.putString("id", "5");
                    bundle.putString("day", "چهار شنبه");
                    bundle.putString("title", "\u06cc\u0627 \u062d\u064e\u06cc\u0651\u064f \u06cc\u0627 \u0642\u064e\u06cc\u0651\u0648\u0645");
                    bundle.putString("mean", "ای زنده، ای پاینده");
                    bundle.putString("property", "عزت دائمي");
                    intent.putExtras(bundle);
                    startActivity(intent);
                }
                break;

            case R.id.btn_zekr_pangshanbe:
                if (clickEnabled) {
                    clickEnabled = false;
                    intent = new Intent(this, DayZekrActivity.class);
                    bundle.putString("id", "6");
                    bundle.putString("day", "پنج شنبه");
                    bundle.putString("title", "\u0644\u0627\u0627\u0650\u0644\u0647\u064e \u0627\u0650\u0644\u0651\u064e\u0627 \u0627\u0644\u0644\u0647\u064f \u0627\u0644\u0645\u064e\u0644\u06a9\u064f \u0627\u0644\u062d\u0642\u0651\u064f \u0627\u0644\u0645\u064f\u0628\u06cc\u0646");
                    bundle.putString("mean", "معبودی جز خدا نیست؛ پادشاه برحق آشکار");
                    bundle.putString("property", "رزق و روزي");
                    intent.putExtras(bundle);
                    startActivity(intent);
                }
                break;

            case R.id.btn_zekr_jomeh:
                if (clickEnabled) {
                    clickEnabled = false;
                    intent = new Intent(this, DayZekrActivity.class);
                    bundle.putString("id", "7");
                    bundle.putString("day", "جمعه");
                    bundle.putString("title", "الهم صل علی محمد و آل محمد");
                    bundle.putString("mean", "خدایا رحمت فرست بر محمد و خاندان محمد");
                    bundle.putString("property", "\u0639\u0632\u064a\u0632\u0634\u062f\u0646");
                    intent.putExtras(bundle);
                    startActivity(intent);
                }
                break;
        }
    }

    /**
     * The order matters: setContentView comes before any findViewById, toolbar and typeface come
     * before setupToolbar, and all seven buttons are bound before highlightToday runs at the end.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_days_zekr);

        toolbar = (Toolbar) findViewById(R.id.app_bar);
        // The font is read from the app's assets, and createFromAsset throws if the file cannot be
        // loaded, so this screen would fail to open.
        typeface = Typeface.createFromAsset(this.getAssets(), "fonts/irsans.ttf");

        setupToolbar();

        // Each layout id here is one that onClick switches on, so the bindings here and the cases
        // there must stay in step.
        saturdayButton = (Button) this.findViewById(R.id.btn_zekr_shanbe);
        sundayButton = (Button) this.findViewById(R.id.btn_zekr_yekshanbe);
        mondayButton = (Button) this.findViewById(R.id.btn_zekr_doshanbe);
        tuesdayButton = (Button) this.findViewById(R.id.btn_zekr_seshanbe);
        wednesdayButton = (Button) this.findViewById(R.id.btn_zekr_chaharshanbe);
        thursdayButton = (Button) this.findViewById(R.id.btn_zekr_pangshanbe);
        fridayButton = (Button) this.findViewById(R.id.btn_zekr_jomeh);

        // All seven buttons share this activity as their listener, and onClick separates them by
        // v.getId().
        saturdayButton.setOnClickListener(this);
        sundayButton.setOnClickListener(this);
        mondayButton.setOnClickListener(this);
        tuesdayButton.setOnClickListener(this);
        wednesdayButton.setOnClickListener(this);
        thursdayButton.setOnClickListener(this);
        fridayButton.setOnClickListener(this);

        saturdayButton.setTypeface(typeface);
        sundayButton.setTypeface(typeface);
        mondayButton.setTypeface(typeface);
        tuesdayButton.setTypeface(typeface);
        wednesdayButton.setTypeface(typeface);
        thursdayButton.setTypeface(typeface);
        fridayButton.setTypeface(typeface);

        highlightToday();
    }

    /**
     * Finishes on the toolbar's up arrow, but still passes every item to super and returns its
     * result, so any other item gets the default handling.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * Runs on first start and each time this screen comes back to the front, for example when the
     * user returns from DayZekrActivity, so the day buttons accept taps again.
     */
    @Override
    protected void onResume() {
        super.onResume();

        clickEnabled = true;
    }
}
