/*
 * Shows a static help screen. onCreate inflates the layout, loads the bundled font, sets up the
 * toolbar with a title and back arrow, and fills the help and email text views. A click listener
 * on the email line receives this activity. sendEmail opens an app chooser for a mail message with
 * the contact address already set as recipient. The typeface field is shared state that onCreate
 * must load before setupToolbar and the text views read it, and the toolbar's home button ends the
 * activity.
 */
package ir.bellezo.monajat;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.widget.TextView;

public class HelpActivity extends android.support.v7.app.AppCompatActivity {
    Typeface typeface;

    /**
     * Package-visible so other code in this package holding the activity can call it. EXTRA_EMAIL
     * takes a String array, so the single address is wrapped in one. The message/rfc822 type
     * narrows the choices to apps that handle mail, and createChooser shows the picker even when
     * the user has set a default.
     */
    final void sendEmail() {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.putExtra(Intent.EXTRA_EMAIL, new String[]{"contact@mailbox.example"});
        intent.setType("message/rfc822");
        startActivity(Intent.createChooser(intent, "انتخاب برنامه ایمیل:"));
    }

    /**
     * Reads the typeface field, so it must run after onCreate loads the font, or the title would
     * keep the default font. The built-in title is hidden and the text is written into the
     * layout's own title view so that it can use the custom font.
     */
    private void setupToolbar() {
        Toolbar toolbar = (Toolbar) findViewById(R.id.app_bar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        TextView textView = (TextView) toolbar.findViewById(R.id.textview_title_activity);
        textView.setTypeface(typeface);
        textView.setText("راهنما");
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_arrow_back_white_24dp);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_help);
        // Loaded before setupToolbar because both the toolbar title and the text views below read
        // this field.
        typeface = Typeface.createFromAsset(getAssets(), "fonts/irsans.ttf");
        setupToolbar();
        TextView tvHelp = (TextView) findViewById(R.id.tv_help_text);
        TextView textEmail = (TextView) findViewById(R.id.tv_email_text);
        textEmail.setText("ایمیل: contact@mailbox.example");
        tvHelp.setText("به نام خدا \n\nذکر های من\nدر صفحه اصلی برنامه، قسمت ذکر های من شما را به سمت ذکر هایی که خود شما به برنامه اضافه کردید هدایت می کند.\nدر این قسمت در صورتی که اولین بار وارد برنامه شده اید و ذکری ایجاد نکرده باشید می توانید با فشردن دکمه اضافه کردن که در قسمت پایین سمت چپ قرار داده شده، ذکر مورد نظر خود را با وارد کردن نام ذکر و تعداد آن به صورت دلخواه اضافه کنید.\nدر صورت اضافه کردن ذکر جدید، در لیست ذکرها با فشردن هر کدام از ذکر ها وارد شمارنده ذکر می شوید. برای راحتی شما عزیزان بر روی هر ذکر دو دکمه ویرایش و حذف قرار داده شده، که می توانید ذکر خود را ویرایش یا حذف کنید.\n\nذکر روز\nقسمت ذکر روز به صورت خودکار رنگ ذکر روزی که در آن هستیم را تغییر می دهد و شما با لمس آن می توانید به قسمت ذکر بروید و همچنین می توانید ذکر روزهای دیگر را هم ببینید. این نکته را در نظر بگیرید که باید تقویم گوشی شما به درستی تنظیم شده باشد تا برنامه به صورت خودکار این کار را انجام دهد.\n\nتسبیحات حضرت فاطمه زهرا (س)\nتسبیحات حضرت فاطمه زهرا (س) این قسمت به صورت واضح قرار داده شده است تا شما عزیزان بتوانید به راحتی تسبیحات پر فیض و برکت حضرت فاطمه زهرا (س) را بفرستید.\n\nصلوات شمار\nدر قسمت صلوات شمار شما می توانید برای فرستادن صلوات به صورت نامحدود این دکمه را به کار ببرید.\n\nشمارنده\nدر قسمت شمارنده ذکر با فشردن هر کجای صفحه می توانید شمارنده را افزایش دهید. همچنین با دکمه از نو که در قسمت پایین سمت چپ قرار دارد می توانید ذکر را از نو شروع به فرستادن کنید.\n\nقسمت مناجات \nبعد از وارد شدن به قسمت مناجات ها می توانید متن زیارت یا مناجات را به صورت عربی و فارسی بخوانید.\n\nصدا\nبرای گوش کردن به صدا باید آن را دانلود کنید، که می توانید با کلیک بر روی دکمه قسمت پایین سمت چپ، فایل صدا را دانلود کرده و بعد از پایان دانلود با کلیک بر روی همان دکمه آن را پخش کنید و می توانید با کلیک مجدد صدا را متوقف کنید و دوباره آن را پخش کنید.\n\nقسمت تنظیمات برنامه \nتنظیمات لرزش هنگام شمارش \nتنظیم فرستادن ذکر با صدای ولوم\n\nدر صورت بروز هر گونه مشکل حتما و حتما با ما در ارتباط باشید تا مشکلات پیش آمده در اسرع وقت بر طرف شود.\nمنتظر انتقادها و پیشنهاد های شما عزیزان در جهت بهبود این برنامه و ساخت برنامه های کاربردی دیگر برای شما عزیزان هستیم.\n\nطراحی و برنامه نویسی: گروه برنامه نویسی نمونه\nارتباط با ما");
        textEmail.setTypeface(typeface);
        tvHelp.setTypeface(typeface);
        // The listener receives this activity. The help text view itself gets no click handling.
        textEmail.setOnClickListener(new HelpClickListener(this));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The home id comes from the up arrow enabled in setupToolbar. finish closes the screen,
        // and the call still falls through to super for the returned result.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }
}
