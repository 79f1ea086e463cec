/*
 * Shows one amal entry, chosen by the int extra "ID", as a title and an HTML-rendered description
 * under a custom toolbar. onCreate loads the item through load before anything else, because
 * setupAmalShowToolbar reads the amal field for its title. When isValid is false, the toolbar and
 * text views are left unset.
 */
package ir.bellezo.monajat;

import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.Html;
import android.view.MenuItem;
import android.widget.TextView;

import ir.bellezo.monajat.database.PrayerDatabase;
import ir.bellezo.monajat.model.AmalItem;

public class AmalShowActivity extends android.support.v7.app.AppCompatActivity {

	Typeface font;
	AmalItem amal;
	private void setupAmalShowToolbar() {
		Toolbar toolbar = (Toolbar) findViewById(R.id.app_bar);
		setSupportActionBar(toolbar);
		getSupportActionBar().setDisplayShowTitleEnabled(false);
		TextView title = (TextView) toolbar.findViewById(R.id.textview_title_activity);
		title.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/irsans.ttf"));
		title.setText(amal.getTitle());
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_arrow_back_white_24dp);
		getSupportActionBar().setDisplayShowHomeEnabled(true);
	}
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_amal_show);
		PrayerDatabase myDb = new PrayerDatabase(this);
		font = Typeface.createFromAsset(getAssets(), "fonts/irsans.ttf");
		// getExtras must return a bundle or this throws; a missing "ID" key yields 0.
		int id = getIntent().getExtras().getInt("ID");
		 amal = load(myDb, id);
		if (amal.isValid()) {
			setupAmalShowToolbar();
			TextView title = (TextView) findViewById(R.id.text_view_title);
			TextView description = (TextView) findViewById(R.id.text_view_description);
			
			title.setTypeface(font);
			description.setTypeface(font);

			title.setText(amal.getTitle());
			// Html.fromHtml turns the stored markup into styled text, so tags in the description
			// are rendered rather than shown literally.
			description.setText(Html.fromHtml(amal.getDescription()));
		}
	}
	/**
	 * The item this screen shows; NamazShowActivity reads a Namaz instead.
	 */
	AmalItem load(PrayerDatabase myDb, int id) {
		// onCreate calls isValid on the result without a null check, so this must return an object
		// even for an unknown id.
		return myDb.getAmal(id);
	}
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		if (item.getItemId() == android.R.id.home) {
			finish();
		}
		return super.onOptionsItemSelected(item);
	}
}
