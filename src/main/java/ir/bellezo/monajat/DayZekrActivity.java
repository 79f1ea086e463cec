/*
 * Runs a countdown for one weekday's dhikr. The caller passes the text, the day name and a day id
 * from "1" to "7" as extras, and the remaining count is kept per day in the ZEKRROOZ preferences,
 * starting from 100. Each tap on the zekr area (through DayZekrCountClickListener), or each volume
 * key press when that setting is on, calls decrementCounter, which saves the new value at once.
 * The reset button opens a confirmation dialog. onCreate must run first, since it sets the
 * preferences, the counter key and the starting count that the other methods read.
 */
package ir.bellezo.monajat;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.graphics.Typeface;
import android.media.AudioManager;
import android.os.Bundle;
import android.os.Vibrator;
import android.support.design.widget.FloatingActionButton;
import android.support.v7.widget.Toolbar;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.widget.RelativeLayout;
import android.widget.RelativeLayout.LayoutParams;
import android.widget.TextView;

import com.afollestad.materialdialogs.MaterialDialog;

import ir.bellezo.monajat.font.FontHelper;
import ir.bellezo.monajat.font.FontName;
import ir.bellezo.monajat.utils.AppController;

public class DayZekrActivity extends android.support.v7.app.AppCompatActivity {
	Typeface font;
	/**
	 * Starting value only until onCreate replaces it with the stored count for the day.
	 */
	int count = 100;
	TextView counterView;
	RelativeLayout titleLayout, counterLayout, zekrLayout;
	AppController appHelper;
	String day;
	Toolbar toolbar;
	FloatingActionButton resetButton;
	SharedPreferences settingsPrefs, zekrPrefs;
	/**
	 * Set by the switch in onCreate; an id outside "1" to "7" leaves it at this initial value,
	 * which is then used as the preference key.
	 */
	String counterKey = "";
	String	counterKeySaturday = "COUNTERSHANBEH";
	String	counterKeySunday = "COUNTERYEKSHANBEH";
	String	counterKeyMonday = "COUNTERDOSHANBEH";
	String	counterKeyTuesday = "COUNTERSESHANBEH";
	String	counterKeyWednesday = "COUNTERCHAHARSHANBEH";
	String	counterKeyThursday = "COUNTERPANGSHANBEH";
	String	counterKeyFriday = "COUNTERJOMEH";

	private String settingsPrefsName = "ZEKRSHOMAR";
	/**
	 * Vibration counts as on unless this setting says otherwise (default "checked"), while
	 * volume-key counting defaults to off ("unchecked").
	 */
	private String vibrateKey = "VIBRATE";
	private String volumeKey = "VOLUME";
	private void setupZekrToolbar() {
		setSupportActionBar(toolbar);
		getSupportActionBar().setDisplayShowTitleEnabled(false);
		TextView title = (TextView) toolbar.findViewById(R.id.textview_title_activity);
		title.setTypeface(font);
		title.setText("ذکر روز " + day);
		getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_arrow_back_white_24dp);
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		getSupportActionBar().setDisplayShowHomeEnabled(true);
	}

	/**
	 * Only builds and shows the dialog; the reset itself happens in DayZekrResetDialogCallback on
	 * the positive button, and no negative callback is registered.
	 */
	final void showResetDialog() {
		new com.afollestad.materialdialogs.MaterialDialog.Builder(this)

		.customView(R.layout.zekr_reset_layout, true)

		.contentGravity(appHelper.contentGravity)

		.typeface(FontHelper.getTypeface(FontName.IRANSans, this), FontHelper.getTypeface(FontName.IRANSans, this))

		.positiveText("بلی")

		.negativeText("خیر")

		.onPositive(new DayZekrResetDialogCallback(this))

		.onNegative(null).show();
	}

	/**
	 * Example: with count 1, the first block drops it to 0, shows 0, vibrates 100 ms and saves
	 * "0". The second block then sees 0, vibrates 2000 ms and replaces the number with the end
	 * word. Further calls at 0 skip the first block and repeat only the long vibration and the end
	 * text.
	 */
	final void decrementCounter() {
		if (count > 0) {
			count--;
			counterView.setText("" + count);
			if (settingsPrefs.getString(vibrateKey, "checked").equals("checked")) {
				Vibrator v = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
				v.vibrate(100);
			}
			Editor editor = zekrPrefs.edit();
			// Stored as a string; onCreate parses it with Integer.parseInt, so it must stay a
			// plain integer.
			editor.putString(counterKey, count + "");
			// commit writes synchronously, so the saved count survives leaving the screen right
			// after a tap.
			editor.commit();
		}

		if (count == 0 || count < 0) {
			if (settingsPrefs.getString(vibrateKey, "checked").equals("checked")) {
				Vibrator v = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
				v.vibrate(2000);
			}
			counterView.setText("پایان");
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_day_zekr);
		settingsPrefs = getSharedPreferences(settingsPrefsName, Context.MODE_PRIVATE);
		// appHelper supplies the content gravity that showResetDialog uses.
		appHelper = AppController.getInstance(this);
		toolbar = (Toolbar) findViewById(R.id.app_bar);
		zekrPrefs = getSharedPreferences("ZEKRROOZ", Context.MODE_PRIVATE);
		font = Typeface.createFromAsset(getAssets(), "fonts/irsans.ttf");

		// The extras bundle must be present; day is read before setupZekrToolbar, which puts it in
		// the title.
		Bundle extras = getIntent().getExtras();
		String titleExtra = extras.getString("title");
		day = extras.getString("day");
		String meanExtra = extras.getString("mean");
		String propertyExtra = extras.getString("property");
		String dayId = extras.getString("id");

		setupZekrToolbar();

		TextView title = (TextView) findViewById(R.id.textview_title);
		TextView mean = (TextView) findViewById(R.id.textview_mean);
		TextView property = (TextView) findViewById(R.id.textview_property);
		resetButton = (FloatingActionButton) findViewById(R.id.fab_reset);
		counterView = (TextView) findViewById(R.id.textview_counter_zekr);
		titleLayout = (RelativeLayout) findViewById(R.id.layout_title);
		counterLayout = (RelativeLayout) findViewById(R.id.layout_counter_zekr);
		title.setTypeface(font);
		mean.setTypeface(font);
		property.setTypeface(font);
		counterView.setTypeface(font);
		DisplayMetrics metrics = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(metrics);
		// Integer division: a 1920-pixel-high screen gives 480 for the title block and 960 for the
		// counter block, half the screen.
		int quarterHeight = metrics.heightPixels / 4;
		LayoutParams titleLayoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, quarterHeight);
		titleLayout.setLayoutParams(titleLayoutParams);
		// The counter block gets LinearLayout params while the title gets RelativeLayout params;
		// each type must match that view's parent layout.
		android.widget.LinearLayout.LayoutParams counterLayoutParams = new  android.widget.LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, quarterHeight + quarterHeight);
		counterLayout.setLayoutParams(counterLayoutParams);

		title.setText(titleExtra);
		mean.setText("معنی: " + meanExtra);
		property.setText("ویژگی: " + propertyExtra);
		zekrLayout = (RelativeLayout) findViewById(R.id.layout_zekr);
		// dayId must not be null, because switching on a null String throws NullPointerException. "1"
		// to "7" map Saturday through Friday.
		switch (dayId) {
		case "1":
			counterKey = counterKeySaturday;
			break;
		case "2":
			counterKey = counterKeySunday;
			break;
		case "3":
			counterKey = counterKeyMonday;
			break;
		case "4":
			counterKey = counterKeyTuesday;
			break;
		case "5":
			counterKey = counterKeyWednesday;
			break;
		case "6":
			counterKey = counterKeyThursday;
			break;
		case "7":
			counterKey = counterKeyFriday;
			break;

		}
		// A day with no saved count starts at "100"; a stored "0" shows the end word instead of
		// the number.
		String counterString = zekrPrefs.getString(counterKey, "100");
		
		if (Integer.parseInt(counterString) == 0) {
			counterView.setText("پایان");
		}
		else {
			counterView.setText(counterString);
		}
		
		// parseInt throws NumberFormatException if the stored value is not numeric.
		count = Integer.parseInt(counterString);
		zekrLayout.setOnClickListener(new DayZekrCountClickListener(this));

		resetButton.setOnClickListener(new DayZekrResetClickListener(this));

	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// With the volume option off, this returns false without calling super, which leaves the
		// key to default handling.
		if ((keyCode == KeyEvent.KEYCODE_VOLUME_DOWN) || (keyCode == KeyEvent.KEYCODE_VOLUME_UP)) {
			if (settingsPrefs.getString(volumeKey, "unchecked").equals("checked")) {
				decrementCounter();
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
		AudioManager manager = (AudioManager) this.getSystemService(Context.AUDIO_SERVICE);
		// Unmutes the ring stream on every pause, whatever the setting, undoing the mute from
		// onResume when the screen leaves the foreground.
		manager.setStreamMute(AudioManager.STREAM_RING, false);
	}

	@Override
	public void onResume() {
		super.onResume();
		// Volume keys act as the counter, so keep the ring stream silent meanwhile
		if (settingsPrefs.getString(volumeKey, "unchecked").equals("checked")) {
			AudioManager manager = (AudioManager) this.getSystemService(Context.AUDIO_SERVICE);
			manager.setStreamMute(AudioManager.STREAM_RING, true);
		}
		
	}

}
