/*
 * Lists DailyPrayerItem rows: onCreate sets up the toolbar, reads the list from PrayerDatabase and
 * hands it to a DoayRoozAdapter shown in a RecyclerView with a LinearLayoutManager. The toolbar's
 * back arrow finishes the activity.
 */
package ir.bellezo.monajat;

import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.widget.TextView;

import ir.bellezo.monajat.adapter.DoayRoozAdapter;
import ir.bellezo.monajat.database.PrayerDatabase;
import ir.bellezo.monajat.model.DailyPrayerItem;

import java.util.ArrayList;
import java.util.List;

public class DoayRoozRamezanActivity extends android.support.v7.app.AppCompatActivity {

    /**
     * Makes the toolbar the action bar and writes the heading into the layout's title TextView in
     * the asset font. It also adds an up arrow, which onOptionsItemSelected receives as
     * android.R.id.home.
     */
    private void setupToolbar() {
        Toolbar toolbar = (Toolbar) findViewById(R.id.app_bar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        TextView textView = (TextView) toolbar.findViewById(R.id.textview_title_activity);
        Typeface typeface = Typeface.createFromAsset(this.getAssets(),"fonts/irsans.ttf");
        textView.setTypeface(typeface);
        textView.setText("دعای روز ماه رمضان");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_arrow_back_white_24dp);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_doay_rooz_ramezan);
        setupToolbar();

        PrayerDatabase db =  new PrayerDatabase(getApplicationContext());
        RecyclerView recycler = (RecyclerView) findViewById(R.id.recycler);
        // setHasFixedSize tells RecyclerView that changes to the adapter's contents do not change
        // its own size, so it can skip a full re-measure.
        recycler.setHasFixedSize(true);
        recycler.setLayoutManager(new LinearLayoutManager(this));

        List<DailyPrayerItem> prayerList = db.getRoozRamezanList();
        // The cast requires getRoozRamezanList to return an ArrayList, because DoayRoozAdapter
        // takes that type. Any other List implementation would throw ClassCastException here.
        final ArrayList<DailyPrayerItem> prayers = (ArrayList<DailyPrayerItem>) prayerList;
        DoayRoozAdapter adapter = new DoayRoozAdapter(this, prayers);
        recycler.setAdapter(adapter);
    }

    /**
     * Finishes on the up arrow and passes every item on to super for the default handling.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        }

        return super.onOptionsItemSelected(item);
    }
}
