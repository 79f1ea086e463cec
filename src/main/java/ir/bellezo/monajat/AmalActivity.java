/*
 * Lists the amal entries from PrayerDatabase in a vertical RecyclerView, under a custom toolbar
 * with a Persian title and an up arrow that closes the screen. onCreate builds the toolbar first,
 * then opens the database, fetches the list once and hands it to an AmalAdapter. The list is not
 * reloaded while the screen stays open.
 */
package ir.bellezo.monajat;

import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.widget.TextView;

import ir.bellezo.monajat.adapter.AmalAdapter;
import ir.bellezo.monajat.database.PrayerDatabase;

import java.util.ArrayList;

public class AmalActivity extends android.support.v7.app.AppCompatActivity {
	
	private void setupAmalToolbar() {
		Toolbar toolbar = (Toolbar) findViewById(R.id.app_bar);
		setSupportActionBar(toolbar);
		getSupportActionBar().setDisplayShowTitleEnabled(false);
		TextView title = (TextView) toolbar.findViewById(R.id.textview_title_activity);
		// The font is read from assets on each call to this method, which here means once per
		// onCreate.
		title.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/irsans.ttf"));
		title.setText("اعمال");
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_arrow_back_white_24dp);
		getSupportActionBar().setDisplayShowHomeEnabled(true);
	}
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Reuses the activity_namaz layout, so that layout must provide the app_bar toolbar and
		// the recycler view looked up below.
		setContentView(R.layout.activity_namaz);
		setupAmalToolbar();
		PrayerDatabase myDb = new PrayerDatabase(this);
		RecyclerView mRecyclerView;
		RecyclerView.LayoutManager mLayoutManager;
		RecyclerView.Adapter mAdapter;

		mRecyclerView = (RecyclerView) findViewById(R.id.recycler);
		mRecyclerView.setHasFixedSize(true);
		mLayoutManager = new LinearLayoutManager(this);
		mRecyclerView.setLayoutManager(mLayoutManager);
		// The cast requires getAmalList to return an ArrayList at run time; any other List type
		// throws ClassCastException here.
		ArrayList amal = (ArrayList) myDb.getAmalList();
		mAdapter = new AmalAdapter(this, amal);
		mRecyclerView.setAdapter(mAdapter);
	}
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		if (item.getItemId() == android.R.id.home) {
			finish();
		}
		return super.onOptionsItemSelected(item);
	}
}
