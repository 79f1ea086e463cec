package ir.bellezo.monajat;

import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.text.Html;
import android.view.MenuItem;
import android.widget.TextView;

import ir.bellezo.monajat.database.PrayerDatabase;
import ir.bellezo.monajat.model.Namaz;

/**
 * Shows one Namaz the way AmalShowActivity shows an AmalItem, in the same layout.
 */
public class NamazShowActivity extends AppCompatActivity {

    Typeface font;
    Namaz namaz;

    private void setupNamazShowToolbar() {
        Toolbar toolbar = (Toolbar) findViewById(R.id.app_bar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        TextView title = (TextView) toolbar.findViewById(R.id.textview_title_activity);
        title.setTypeface(font);
        title.setText(namaz.getTitle());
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
        int id = getIntent().getExtras().getInt("ID");
        namaz = myDb.getNamaz(id);
        // getNamaz returns null for an id with no row; the screen then stays empty.
        if (namaz != null) {
            setupNamazShowToolbar();
            TextView title = (TextView) findViewById(R.id.text_view_title);
            TextView description = (TextView) findViewById(R.id.text_view_description);

            title.setTypeface(font);
            description.setTypeface(font);

            title.setText(namaz.getTitle());
            description.setText(Html.fromHtml(namaz.getDescription()));
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }
}
