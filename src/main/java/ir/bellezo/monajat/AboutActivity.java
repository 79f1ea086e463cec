/*
 * Shows a fixed about screen with a custom toolbar, a block of Persian text and a contact line,
 * all set in a font loaded from assets. onCreate loads the font into a field before building the
 * toolbar, because the toolbar title reads that field. A tap on the contact line goes to an
 * EmailClickListener built with this activity. sendEmail opens a chooser for a mail app with the
 * recipient prefilled, and the up arrow closes the screen.
 */
package ir.bellezo.monajat;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.widget.TextView;

public class AboutActivity extends android.support.v7.app.AppCompatActivity {
	
	/**
	 * Loaded once in onCreate and shared by the toolbar title and both body text views; it is null
	 * until then.
	 */
	Typeface font;
	final void sendEmail() {
		
		// ACTION_SEND with the message/rfc822 type narrows the chooser to apps that accept email
		// messages; EXTRA_EMAIL takes an array of recipients, here a single one.
		Intent emailIntent = new Intent(android.content.Intent.ACTION_SEND);
	    emailIntent.putExtra(android.content.Intent.EXTRA_EMAIL, new String[]{"info@app.example"});

	    emailIntent.setType("message/rfc822");

	    // createChooser shows the picker on every call instead of reusing a remembered default
	    // app.
	    startActivity(Intent.createChooser(emailIntent, "انتخاب برنامه ایمیل:"));
	}
	private void setupAboutToolbar() {
		Toolbar toolbar = (Toolbar) findViewById(R.id.app_bar);
		setSupportActionBar(toolbar);
		// Hides the default action bar title so the custom TextView inside the toolbar layout is
		// the only title shown.
		getSupportActionBar().setDisplayShowTitleEnabled(false);
		TextView title = (TextView) toolbar.findViewById(R.id.textview_title_activity);
		title.setTypeface(font);
		title.setText("درباره ما");
		getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_arrow_back_white_24dp);
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		getSupportActionBar().setDisplayShowHomeEnabled(true);
	}
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_about);
		font = Typeface.createFromAsset(getAssets(), "fonts/irsans.ttf");
		setupAboutToolbar();

		
		TextView about = (TextView) findViewById(R.id.tv_about_text);
		TextView contact = (TextView) findViewById(R.id.tv_email_text);
		contact.setText("ایمیل: info@app.example");
		about.setText("تیم برنامه نویسی نمونه در راستای اعتلای فرهنگ دینی و افزایش عطر و بوی خدا در جهان اسلام و در جهت راحتی شما عزیزان این نرم افزار را طراحی کردیم که ان شا الله مورد رضایت خداوند متعال و شما عزیزان قرارگیرد.\n" + "\n"
				+ "منتظر انتقاد ها و پیشنهاد های شما عزیزان در جهت بهبود این برنامه و ساخت برنامه های کاربردی برای شما عزیزان هستیم.\n" + "\n" + "طراحی و برنامه نویسی: گروه برنامه نویسی نمونه\n" + "ارتباط با ما");
		
		contact.setTypeface(font);
		about.setTypeface(font);
		
		
		
		about.setText("تیم برنامه نویسی نمونه در راستای اعتلای فرهنگ دینی و افزایش عطر و بوی خدا در جهان اسلام و در جهت راحتی شما عزیزان این نرم افزار را طراحی کردیم که ان شا الله مورد رضایت خداوند متعال و شما عزیزان قرارگیرد.\n" + "\n"
				+ "منتظر انتقاد ها و پیشنهاد های شما عزیزان در جهت بهبود این برنامه و ساخت برنامه های کاربردی برای شما عزیزان هستیم.\n" + "\n" + "طراحی و برنامه نویسی: گروه برنامه نویسی نمونه\n" + "ارتباط با ما");
		// Only the contact line reacts to taps; the about text has no listener.
		contact.setOnClickListener(new EmailClickListener(this));
		
	}
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// android.R.id.home is the up arrow enabled in setupAboutToolbar; finishing returns to the
		// previous screen, and the item is still passed on to super.
		if (item.getItemId() == android.R.id.home) {
			finish();
		}
		return super.onOptionsItemSelected(item);
	}
}
