/*
 * Shows one DailyPrayerItem chosen by an int extra. onCreate reads the extra, loads the item from
 * PrayerDatabase, and fills the toolbar and the text views from it. setupToolbar reads both
 * prayerItem and typeface, so they are assigned before it is called. The item with id 31 is shown
 * differently, with its number and Arabic text views hidden.
 */
package ir.bellezo.monajat;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import ir.bellezo.monajat.database.PrayerDatabase;
import ir.bellezo.monajat.model.DailyPrayerItem;

public class DoayRoozRamezanShowActivity extends android.support.v7.app.AppCompatActivity {

    /**
     * Loaded in onCreate from the "ID" extra and read by setupToolbar for the toolbar heading.
     */
    DailyPrayerItem prayerItem;
    Typeface typeface;

    private void setupToolbar() {
        Toolbar toolbar = (Toolbar) findViewById(R.id.app_bar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        TextView textView = (TextView) toolbar.findViewById(R.id.textview_title_activity);
        textView.setTypeface(typeface);
        textView.setText(prayerItem.getTitle());
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_arrow_back_white_24dp);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_doay_rooz_ramezan_show);

        Intent intent = getIntent();
        // getExtras returns null when the intent carries no extras, and the getInt call below
        // would then throw. A bundle that lacks the key makes getInt return 0.
        final Bundle bundle = intent.getExtras();
        typeface = Typeface.createFromAsset(this.getAssets(), "fonts/irsans.ttf");

        PrayerDatabase db = new PrayerDatabase(getApplicationContext());
        // The key is the upper-case "ID", read as an int, so a value stored under "id" or stored
        // as a String is not found.
        prayerItem = db.getRoozRamezan(bundle.getInt("ID"));

        setupToolbar();

        TextView idView, title, textArabic, textPersian;
        RelativeLayout container;

        idView = (TextView) findViewById(R.id.text_view_id);
        title = (TextView) findViewById(R.id.title);
        textArabic = (TextView) findViewById(R.id.tv_arabic_text);
        textPersian = (TextView) findViewById(R.id.tv_persian_text);
        container = (RelativeLayout) findViewById(R.id.container);

        idView.setTypeface(typeface);
        textArabic.setTypeface(typeface);
        textPersian.setTypeface(typeface);
        title.setTypeface(typeface);

        // For example, an item with id 5 shows "5" and its Arabic text. Id 31 hides both views
        // with GONE, which also removes their layout space and leaves only the title and the
        // Persian text.
        if (prayerItem.getId() != 31)
            idView.setText(prayerItem.getId() + "");
        else
            idView.setVisibility(View.GONE);

        if (prayerItem.getId() != 31)
            textArabic.setText(prayerItem.getArabicText());
        else
            textArabic.setVisibility(View.GONE);

        title.setText(prayerItem.getTitle());

        textPersian.setText(prayerItem.getPersianText());

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        }

        return super.onOptionsItemSelected(item);
    }
}
