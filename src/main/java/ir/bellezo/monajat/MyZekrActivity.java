/*
 * Lists the user's saved zekr entries. onCreate opens the database, loads the font, sets up the
 * toolbar, fetches all entries and binds them to the list through ZekrAdapter. A fallback text
 * view is shown when there are no entries. Taps on list rows and on the floating add button go to
 * listener objects that receive this activity, and the toolbar's home button finishes the screen.
 */
package ir.bellezo.monajat;

import android.graphics.Typeface;
import android.os.Bundle;
import android.support.design.widget.FloatingActionButton;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import ir.bellezo.monajat.adapter.ZekrAdapter;
import ir.bellezo.monajat.database.PrayerDatabase;
import ir.bellezo.monajat.model.ZekrItem;
import ir.bellezo.monajat.utils.AppController;

import java.util.List;

public class MyZekrActivity extends android.support.v7.app.AppCompatActivity {
    Toolbar toolbar;
    ListView listView;
    TextView emptyView;
    Typeface typeface;
    ZekrItem model;
    ZekrAdapter adapter;
    PrayerDatabase database;
    AppController appHelper;

    /**
     * Reads the toolbar and typeface fields, so onCreate must assign both before calling it.
     * Otherwise toolbar.findViewById would throw a NullPointerException.
     */
    private void setupToolbar() {
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        TextView textView = (TextView) toolbar.findViewById(R.id.textview_title_activity);
        textView.setTypeface(typeface);
        textView.setText("ذکر های من");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_arrow_back_white_24dp);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_zekr);
        database = new PrayerDatabase(getApplicationContext());
        appHelper = AppController.getInstance(this);
        typeface = Typeface.createFromAsset(getAssets(), "fonts/irsans.ttf");
        // Assigned here because setupToolbar, called a few lines below, reads this field.
        toolbar = (Toolbar) findViewById(R.id.app_bar);
        emptyView = (TextView) findViewById(R.id.not_found);
        emptyView.setTypeface(typeface);
        setupToolbar();
        listView = (ListView) findViewById(R.id.listview_my_zekr);
        listView.setOnItemClickListener(new ZekrItemClickListener(this));
        List zekrItems = database.getZekrs();
        // With zero entries the not-found view is shown; the same view is also handed to the
        // adapter below.
        if (zekrItems.size() == 0) {
            emptyView.setVisibility(View.VISIBLE);
        } else {
            emptyView.setVisibility(View.GONE);
        }

        if (adapter == null) {
            // The adapter receives the row layout, the fetched entries and the empty view
            // together.
            adapter = new ZekrAdapter(this, R.layout.my_zekr_item, zekrItems, emptyView);
            listView.setAdapter(adapter);
        } else {
            adapter.notifyDataSetChanged();
        }
        model = new ZekrItem();
        ((FloatingActionButton) findViewById(R.id.fab)).setOnClickListener(new AddZekrClickListener(this));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }
}
