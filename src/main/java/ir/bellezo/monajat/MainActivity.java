/*
 * Runs the app's home screen: a toolbar, a right-hand navigation drawer, an image slider a third
 * of the screen tall, and horizontally scrolling rows of buttons that each open a reading or
 * counter screen. onCreate loads preferences, the shared helper and the font, then sets up in-app
 * billing, then the toolbar (which also binds all content buttons), then the drawer, and finally
 * sizes and binds the slider. A single onClick switch maps each button id to the activity it
 * opens; most texts go to ZiaratAshuraActivity with a NAME extra choosing the text. Fourteen of
 * the cases check for a purchase (the purchased field or a stored preference) and show a buy
 * dialog instead when neither is set. The billing helper is fed activity results and disposed when
 * the activity is destroyed, and leaving requires two back presses within two seconds.
 */
package ir.bellezo.monajat;

import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.rey.material.widget.Button;
import com.rey.material.widget.ImageButton;

import ir.bellezo.monajat.adapter.DrawerAdapter;
import ir.bellezo.monajat.adapter.SliderAdapter;
import ir.bellezo.monajat.billing.BillingHelper;
import ir.bellezo.monajat.billing.BillingPurchaseListener;
import ir.bellezo.monajat.billing.PurchaseFinishedListener;
import ir.bellezo.monajat.font.FontHelper;
import ir.bellezo.monajat.font.FontName;
import ir.bellezo.monajat.utils.AppController;
import ir.bellezo.monajat.utils.CirclePageIndicator;

/**
 * Acts as its own click listener for the content buttons and the drawer close image, so any view
 * registered with this must have a branch in onClick, or a tap on it does nothing beyond the
 * close-image check.
 */
public class MainActivity extends android.support.v7.app.AppCompatActivity implements View.OnClickListener {

    /**
     * Assigned in onCreate; its contentGravity sets the content alignment of both dialogs built
     * below, so neither dialog can be shown before onCreate has run this far.
     */
    AppController appHelper;
    Toolbar toolbar;
    /**
     * Private "APPPREF" store; the gated cases in onClick read its PREMIUM_COMPLETE_VERSION flag
     * (default false), which unlocks content even while purchased is still false.
     */
    SharedPreferences prefs;
    /**
     * Font applied to the buttons and texts inside the message and buy dialogs; created in
     * onCreate before setupBilling, whose error path already needs it.
     */
    Typeface irSansTypeface;

    /**
     * Created in setupBilling and set to null in onDestroy, so refreshBilling and onActivityResult
     * rely on being called between those two points.
     */
    BillingHelper billingHelper;
    /**
     * Public key string handed to the BillingHelper constructor in setupBilling.
     */
    private static String base64PublicKey = "BASE64_PUBLIC_KEY_PLACEHOLDER";

    static String emptyText = "";

    RecyclerView menuRecycler;                              // Declaring RecyclerView
    DrawerAdapter menuAdapter;                              // Declaring Adapter For Recycler View
    RecyclerView.LayoutManager menuLayoutManager;           // Declaring Layout Manager as a linear layout manager
    DrawerLayout drawerLayout;                                 // Declaring DrawerLayout
    ImageView closeMenuImage;
    String[] menuTitles = {"تنظیمات", "راهنما", "درباره ما"};            // An String Array that store the names of different Element in it .
    int menuIcon = R.drawable.ic_launcher;                                   // Drawable icon shown in the menu

    ImageButton commentButton;

    public String dayKey = "roozi";

    /**
     * True only during the two seconds after a first back press; onBackPressed clears it again
     * with a delayed task.
     */
    boolean backPressedOnce = false;

    /**
     * Starts false; every gated case in onClick ORs it with the stored preference flag, so either
     * source alone unlocks the premium items.
     */
    boolean purchased;
    String purchasePrice;
    String lastName;

    /**
     * Field initializers run during construction, before onCreate, so these listeners receive the
     * activity while its views, prefs and billingHelper are still null.
     */
    BillingPurchaseListener billingPurchaseListener = new PremiumPurchaseCheckListener(this);
    PurchaseFinishedListener purchaseFinishedListener = new PurchaseListener2(this);


    /**
     * Builds a cancelable dialog from dialog_message_layout, puts the message and font on its
     * title view, and makes the OK button dismiss it. View lookup sits in a try block so a failure
     * there only prints a stack trace; the dialog is still shown, and because it is cancelable the
     * user can still close it with back or an outside tap.
     */
    void showMessageDialog(String message){
        final com.afollestad.materialdialogs.MaterialDialog dialog = new com.afollestad.materialdialogs.MaterialDialog.Builder(this).
                customView(R.layout.dialog_message_layout, true).
                contentGravity(appHelper.contentGravity).
                cancelable(true).
                typeface(FontHelper.getTypeface(FontName.IRANSans, this), FontHelper.getTypeface(FontName.IRANSans, this)).
                build();
        try {
            // The custom view comes from the layout passed to customView above; both ids looked up
            // next must exist in that layout or the casts and setTypeface calls throw into the
            // catch.
            View convertView = dialog.getCustomView();
            Button buyBtn = (Button) convertView.findViewById(R.id.button_ok);
            TextView text = (TextView) convertView.findViewById(R.id.text_view_title);
            buyBtn.setTypeface(irSansTypeface);
            text.setTypeface(irSansTypeface);

            // Only the title view carries text here; the layout supplies everything else in the
            // dialog.
            text.setText(message);

            buyBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Kept outside the try so the dialog appears even when wiring its views failed.
        dialog.show();

    }

    /**
     * Configures the support action bar so only the custom toolbar layout is visible, attaches the
     * drawer and comment buttons, and also calls setupButtons, so all content buttons get bound as
     * part of this step. Must run after setContentView, because every lookup here goes through
     * findViewById.
     */
    private void setupToolbar() {
        toolbar = (Toolbar)findViewById(R.id.app_bar_main);
        setSupportActionBar(toolbar);
        // Title, home and up displays are switched off so the default action bar pieces do not
        // draw over the custom views inside app_bar_main.
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setHomeButtonEnabled(false);
        getSupportActionBar().setDisplayHomeAsUpEnabled(false);
        getSupportActionBar().setDisplayShowHomeEnabled(false);
        getSupportActionBar().setIcon(android.R.color.transparent);
        getSupportActionBar().setTitle("باران رحمت");

        // The drawer button lives inside the toolbar layout, so it is looked up on the toolbar
        // view rather than the activity.
        ImageButton menuButton = (ImageButton) toolbar.findViewById(R.id.ivCustomDrawable);
        // The toolbar's menu button is handled by DrawerOpenClickListener, separately from
        // onClick.
        menuButton.setOnClickListener(new DrawerOpenClickListener(this));

        android.support.v7.app.ActionBar ab = getSupportActionBar();
        // getSupportActionBar may return null; this block guards its calls, while the calls above
        // assume an action bar was set by setSupportActionBar.
        if (ab != null) {
            ab.setHomeAsUpIndicator(R.drawable.ic_settings_applications_black_24dp);
            ab.setDisplayHomeAsUpEnabled(false);
            ab.setDisplayShowTitleEnabled(false);
        }

        // Binds every content button and schedules the initial scroll positions; it depends on
        // nothing set up in this method.
        setupButtons();
        commentButton = (ImageButton)findViewById(R.id.iv_comment);
        commentButton.setOnClickListener(this);
        // A view keeps only its last click listener, so taps on the comment button end up in
        // BazaarRateClickListener rather than onClick.
        commentButton.setOnClickListener(new BazaarRateClickListener(this));
    }


    /**
     * Binds the drawer's close image to onClick, fills the drawer's RecyclerView with menuTitles
     * and menuIcon through DrawerAdapter using a vertical LinearLayoutManager, and stores the
     * DrawerLayout. onClick and closeMenu use drawerLayout, so neither may run before this method.
     */
    private void setupMenu() {
        closeMenuImage = (ImageView) findViewById(R.id.image_view_close_menu);
        closeMenuImage.setOnClickListener(this);

        menuRecycler = (RecyclerView) findViewById(R.id.RecyclerView);
        // Tells the RecyclerView its own size does not depend on adapter content, which holds
        // because the title array is fixed.
        menuRecycler.setHasFixedSize(true);
        menuAdapter = new DrawerAdapter(menuTitles,menuIcon,this);
        menuRecycler.setAdapter(menuAdapter);
        menuLayoutManager = new LinearLayoutManager(this);
        menuRecycler.setLayoutManager(menuLayoutManager);
        // Assigned last; a close-image tap cannot arrive before this because taps are delivered
        // only after onCreate returns.
        drawerLayout = (DrawerLayout) findViewById(R.id.DrawerLayout);
    }



    /**
     * Looks up every content button, section title and scroll row, sends all button clicks to
     * onClick, applies the bundled IRANSans font, then sets each scroll row's starting position
     * after a short delay. A button added to the layout needs three things: a lookup here, a
     * setOnClickListener(this) call and a case in onClick.
     */
    private void setupButtons() {
        // Font created from the same asset file as irSansTypeface; used for every view styled in
        // this method.
        Typeface ttf = Typeface.createFromAsset(getAssets(),  "fonts/irsans.ttf");
        Button btn_ziaratAshura = (Button) findViewById(R.id.btn_ziaratAshura);
        Button btn_alyasin = (Button) findViewById(R.id.btn_alyasin);
        Button btn_monajatAmirAlMomenin = (Button) findViewById(R.id.btn_monajat_amir_al_momenin);
        Button btn_monajatShabanie = (Button) findViewById(R.id.btn_monajat_shabanie);
        Button btn_ayatAlKorsi = (Button) findViewById(R.id.btn_ayat_al_korsi);
        Button btn_salavat = (Button) findViewById(R.id.btn_salavat);
        Button btn_tasbih = (Button) findViewById(R.id.btn_tasbih);
        Button btn_dayZekr = (Button) findViewById(R.id.btn_day_zekr);
        Button btn_myZekr = (Button) findViewById(R.id.btn_my_zekr);
        Button btn_doayFraj = (Button) findViewById(R.id.btn_doay_faraj);
        Button btn_doayAhd = (Button) findViewById(R.id.btn_doay_ahd);
        Button btn_doayTavassol = (Button) findViewById(R.id.btn_doay_tavassol);
        Button btn_doayMeraj = (Button) findViewById(R.id.btn_doay_meraj);
        Button btn_salamatiEmamZaman = (Button) findViewById(R.id.btn_salamati_emam_zaman);
        Button btn_doayNodbe = (Button) findViewById(R.id.btn_doay_nodbe);
        Button btn_doayNoor = (Button) findViewById(R.id.btn_doay_noor);
        Button btn_doayNadAli = (Button) findViewById(R.id.btn_doay_nad_ali);
        Button btn_doaySamat = (Button) findViewById(R.id.btn_doay_samat);
        Button btn_ziaratDovomAminAllah = (Button) findViewById(R.id.btn_ziarat_dovom_amin_allah);
        Button btn_hadisKasa = (Button) findViewById(R.id.btn_hadis_kasa);
        Button btn_doaySahar = (Button) findViewById(R.id.btn_doay_sahar);
        Button btn_doayJoshanKabir = (Button) findViewById(R.id.btn_doay_joshan_kabir);
        Button btn_doayJoshanSaghir = (Button) findViewById(R.id.btn_doay_joshan_saghir);
        Button btn_doayRoozRamezan = (Button) findViewById(R.id.btn_doay_rooz_ramezan);
        Button btn_vedaRamezan = (Button) findViewById(R.id.btn_veda_ramezan);
        Button btn_amalShabGhadr = (Button) findViewById(R.id.btn_amal_shab_ghadr);
        Button btn_abuhamze = (Button) findViewById(R.id.btn_abuhamze);
        Button btn_hajRamezan = (Button) findViewById(R.id.btn_haj_ramezan);

        Button btn_namazEydFetr = (Button) findViewById(R.id.btn_namaz_eyd_fetr);
        Button btn_doayEftetah = (Button) findViewById(R.id.btn_doay_eftetah);
        Button btn_shahrRamezan = (Button) findViewById(R.id.btn_shahr_ramezan);
        Button btn_ahlGhobur = (Button) findViewById(R.id.btn_ahl_ghobur);
        Button btn_yaaliYaazim = (Button) findViewById(R.id.btn_yaali_yaazim);
        Button btn_soreGhadr = (Button) findViewById(R.id.btn_sore_ghadr);

        // Declared final so the delayed Runnable below can capture them.
        final HorizontalScrollView sc1 = (HorizontalScrollView) findViewById(R.id.scroll_view_zekr);
        final HorizontalScrollView sc2 = (HorizontalScrollView) findViewById(R.id.scroll_view_doa);
        final HorizontalScrollView sc3 = (HorizontalScrollView) findViewById(R.id.scroll_view_ziarat);
        final HorizontalScrollView sc4 = (HorizontalScrollView) findViewById(R.id.scroll_view_monajat);
        final HorizontalScrollView sc5 = (HorizontalScrollView) findViewById(R.id.scroll_view_ramezan);

        Button btn_doayKomeil = (Button) findViewById(R.id.btn_doay_komeil);
        // These title and text views only get the font; they are not clickable.
        final TextView textview_title_doa = (TextView) findViewById(R.id.textview_title_doa);
        final TextView textview_title_ziarat = (TextView) findViewById(R.id.textview_title_ziarat);
        final TextView textview_title_monajat = (TextView) findViewById(R.id.textview_title_monajat);
        final TextView textview_title_ramezan = (TextView) findViewById(R.id.textview_title_ramezan);
        final TextView text_view_del_neveshte = (TextView) findViewById(R.id.text_view_del_neveshte);

        // Each registration routes the tap to onClick, where the view id picks the target screen.
        btn_ziaratAshura.setOnClickListener(this);
        btn_alyasin.setOnClickListener(this);
        btn_monajatAmirAlMomenin.setOnClickListener(this);
        btn_ayatAlKorsi.setOnClickListener(this);
        btn_salavat.setOnClickListener(this);
        btn_tasbih.setOnClickListener(this);
        btn_dayZekr.setOnClickListener(this);
        btn_myZekr.setOnClickListener(this);
        btn_doayFraj.setOnClickListener(this);
        btn_doayAhd.setOnClickListener(this);
        btn_doayMeraj.setOnClickListener(this);
        btn_doayTavassol.setOnClickListener(this);
        btn_salamatiEmamZaman.setOnClickListener(this);
        btn_doayKomeil.setOnClickListener(this);
        btn_hadisKasa.setOnClickListener(this);
        btn_ziaratDovomAminAllah.setOnClickListener(this);
        btn_doaySamat.setOnClickListener(this);
        btn_doayNadAli.setOnClickListener(this);
        btn_doayNoor.setOnClickListener(this);
        btn_doayNodbe.setOnClickListener(this);
        btn_monajatShabanie.setOnClickListener(this);
        btn_doaySahar.setOnClickListener(this);
        btn_doayJoshanKabir.setOnClickListener(this);
        btn_doayJoshanSaghir.setOnClickListener(this);
        btn_doayRoozRamezan.setOnClickListener(this);
        btn_namazEydFetr.setOnClickListener(this);
        btn_doayEftetah.setOnClickListener(this);
        btn_shahrRamezan.setOnClickListener(this);
        btn_ahlGhobur.setOnClickListener(this);
        btn_yaaliYaazim.setOnClickListener(this);
        btn_soreGhadr.setOnClickListener(this);
        btn_vedaRamezan.setOnClickListener(this);
        btn_amalShabGhadr.setOnClickListener(this);
        btn_abuhamze.setOnClickListener(this);
        btn_hajRamezan.setOnClickListener(this);

        // Font is set per view; a new button left out of this list keeps the layout's default
        // font.
        btn_ziaratAshura.setTypeface(ttf);
        btn_alyasin.setTypeface(ttf);
        btn_monajatAmirAlMomenin.setTypeface(ttf);
        btn_ayatAlKorsi.setTypeface(ttf);
        btn_salavat.setTypeface(ttf);
        btn_tasbih.setTypeface(ttf);
        btn_dayZekr.setTypeface(ttf);
        btn_myZekr.setTypeface(ttf);
        btn_doayFraj.setTypeface(ttf);
        btn_doayAhd.setTypeface(ttf);
        btn_doayTavassol.setTypeface(ttf);
        btn_salamatiEmamZaman.setTypeface(ttf);
        btn_doayMeraj.setTypeface(ttf);
        btn_doayKomeil.setTypeface(ttf);
        btn_doayNodbe.setTypeface(ttf);
        btn_doayNoor.setTypeface(ttf);
        btn_doayNadAli.setTypeface(ttf);
        btn_doaySamat.setTypeface(ttf);
        btn_ziaratDovomAminAllah.setTypeface(ttf);
        btn_hadisKasa.setTypeface(ttf);
        textview_title_doa.setTypeface(ttf);
        textview_title_monajat.setTypeface(ttf);
        textview_title_ziarat.setTypeface(ttf);
        textview_title_ramezan.setTypeface(ttf);
        btn_monajatShabanie.setTypeface(ttf);
        btn_doaySahar.setTypeface(ttf);
        btn_doayJoshanKabir.setTypeface(ttf);
        btn_doayJoshanSaghir.setTypeface(ttf);
        btn_doayRoozRamezan.setTypeface(ttf);
        btn_namazEydFetr.setTypeface(ttf);
        btn_doayEftetah.setTypeface(ttf);
        btn_shahrRamezan.setTypeface(ttf);
        btn_ahlGhobur.setTypeface(ttf);
        btn_yaaliYaazim.setTypeface(ttf);
        btn_soreGhadr.setTypeface(ttf);
        text_view_del_neveshte.setTypeface(ttf);
        btn_vedaRamezan.setTypeface(ttf);
        btn_amalShabGhadr.setTypeface(ttf);
        btn_abuhamze.setTypeface(ttf);
        btn_hajRamezan.setTypeface(ttf);

        // Scrollview Movement 100 millisecond later

        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // Only the zekr row is moved to its left end; the doa, ziarat, monajat and ramezan
                // rows start at their right end.
                sc1.fullScroll(HorizontalScrollView.FOCUS_LEFT); // make scrollview on the left side
                sc2.fullScroll(HorizontalScrollView.FOCUS_RIGHT); // make scrollview on the right side
                sc3.fullScroll(HorizontalScrollView.FOCUS_RIGHT); // make scrollview on the right side
                sc4.fullScroll(HorizontalScrollView.FOCUS_RIGHT); // make scrollview on the right side
                sc5.fullScroll(HorizontalScrollView.FOCUS_RIGHT);
            }
        }, 100L); // time to show the effect of scrollview
    }

    /**
     * Delegates to the helper; valid only between setupBilling and onDestroy, since billingHelper
     * is null outside that span.
     */
    final void refreshBilling() {
        billingHelper.refresh();
    }

    /**
     * Creates the billing helper with the public key and starts its setup, passing a
     * PremiumInventoryListener that holds this activity. Any exception thrown while starting setup
     * is reported to the user through showMessageDialog instead of crashing onCreate.
     */
    private void setupBilling() {
        billingHelper = new BillingHelper(this, base64PublicKey);
        if (billingHelper != null)
        {
            try {
                billingHelper.startSetup(new PremiumInventoryListener(this));
            } catch (Exception e) {
                // This path builds a dialog, which reads appHelper and irSansTypeface; onCreate
                // assigns both before calling setupBilling.
                showMessageDialog("عملیات با خطا مواجه شد.");
            }
        }
    }

    /**
     * Shows the purchase prompt from dialog_buy_layout. It is not cancelable, so back and outside
     * taps do nothing; the buy button hands off to PurchaseClickListener and the cancel button to
     * DismissClickListener, each given this activity and the dialog.
     */
    private void showBuyDialog(){
        final com.afollestad.materialdialogs.MaterialDialog dialog = new com.afollestad.materialdialogs.MaterialDialog.Builder(this).
                customView(R.layout.dialog_buy_layout, true).
                contentGravity(appHelper.contentGravity).
                cancelable(false).
                typeface(FontHelper.getTypeface(FontName.IRANSans, this), FontHelper.getTypeface(FontName.IRANSans, this)).
                build();
        try {
            // All four view lookups must succeed; a failure jumps to the catch, skipping the
            // remaining font and listener setup.
            View convertView = dialog.getCustomView();
            Button buyBtn = (Button) convertView.findViewById(R.id.btn_buy);
            Button cancelBtn = (Button) convertView.findViewById(R.id.btn_cancel);
            TextView textTitle = (TextView) convertView.findViewById(R.id.text_view_title);
            TextView textName = (TextView) convertView.findViewById(R.id.text_view_name);
            buyBtn.setTypeface(irSansTypeface);
            textTitle.setTypeface(irSansTypeface);
            textName.setTypeface(irSansTypeface);
            cancelBtn.setTypeface(irSansTypeface);

            // The dialog is passed along with the activity so the listener can act on this
            // specific dialog instance.
            buyBtn.setOnClickListener(new PurchaseClickListener(this, dialog));
            cancelBtn.setOnClickListener(new DismissClickListener(this, dialog));
        } catch (Exception e) {
            e.printStackTrace();
        }
        dialog.show();
    }

    @Override
    public void onClick(View v) {
        // Checked before the switch because the close image has no case there; for that id the
        // switch then matches nothing.
        if (v.getId() == R.id.image_view_close_menu)
            drawerLayout.closeDrawer(Gravity.RIGHT);

        // Each case starts one activity and breaks, so no case falls into the next. Cases that
        // open ZiaratAshuraActivity differ only in the NAME string, which that activity uses to
        // choose the text.
        switch (v.getId()) {
            case R.id.btn_salavat: {
                Intent intent = new Intent(MainActivity.this, SalavatShomarActivity.class);
                startActivity(intent);
                break;
            }
            case R.id.btn_tasbih: {
                Intent intent = new Intent(MainActivity.this, TasbihActivity.class);
                startActivity(intent);
                break;
            }
            case R.id.btn_day_zekr: {
                Intent intent = new Intent(MainActivity.this, DaysZekrActivity.class);
                startActivity(intent);
                break;
            }
            case R.id.btn_my_zekr: {
                Intent intent = new Intent(MainActivity.this, MyZekrActivity.class);
                startActivity(intent);
                break;
            }
            // First of fourteen gated cases. Example: with purchased false and
            // PREMIUM_COMPLETE_VERSION absent, getBoolean returns false, the condition fails and
            // the buy dialog opens; with either one true, the target screen opens with its extras.
            case R.id.btn_namaz_eyd_fetr: {
                if(purchased || prefs.getBoolean("PREMIUM_COMPLETE_VERSION",false)) {
                    Intent intent = new Intent(MainActivity.this, NamazShowActivity.class);
                    Bundle bundle = new Bundle();
                    // NamazShowActivity receives an integer ID rather than a NAME; 1 is the value
                    // used for this button.
                    bundle.putInt("ID", 1);//namaze eyde fetr show activity
                    intent.putExtras(bundle);
                    startActivity(intent);
                    break;
                } else{
                    // The break sits inside both branches, so the case ends either way.
                    showBuyDialog();
                    break;
                }
            }

            case R.id.btn_veda_ramezan: {
                if(purchased || prefs.getBoolean("PREMIUM_COMPLETE_VERSION",false)) {
                    Intent intent = new Intent(MainActivity.this, ZiaratAshuraActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putString("NAME", "VEDARAMEZAN");
                    intent.putExtras(bundle);
                    startActivity(intent);
                    break;
                } else{
                    showBuyDialog();
                    break;
                }
            }

            case R.id.btn_amal_shab_ghadr: {
                if(purchased || prefs.getBoolean("PREMIUM_COMPLETE_VERSION",false)) {
                    // Uses AmalShowActivity with an integer ID key, the same extra pattern as the
                    // NamazShowActivity case.
                    Intent intent = new Intent(MainActivity.this, AmalShowActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putInt("ID", 1);
                    intent.putExtras(bundle);
                    startActivity(intent);
                    break;
                } else{
                    showBuyDialog();
                    break;
                }
            }

            case R.id.btn_sore_ghadr: {
                if(purchased || prefs.getBoolean("PREMIUM_COMPLETE_VERSION",false)) {
                    Intent intent = new Intent(MainActivity.this, ZiaratAshuraActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putString("NAME", "SOREGHADR");
                    intent.putExtras(bundle);
                    startActivity(intent);
                    break;
                } else{
                    showBuyDialog();
                    break;
                }
            }

            case R.id.btn_doay_joshan_saghir: {
                if(purchased || prefs.getBoolean("PREMIUM_COMPLETE_VERSION",false)) {
                    Intent intent = new Intent(MainActivity.this, ZiaratAshuraActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putString("NAME", "DOAYJOSHANSAGHIR");
                    intent.putExtras(bundle);
                    startActivity(intent);
                    break;
                } else{
                    showBuyDialog();
                    break;
                }
            }

            case R.id.btn_doay_joshan_kabir: {
                if(purchased || prefs.getBoolean("PREMIUM_COMPLETE_VERSION",false)) {
                    Intent intent = new Intent(MainActivity.this, ZiaratAshuraActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putString("NAME", "DOAYJOSHANKABIR");
                    intent.putExtras(bundle);
                    startActivity(intent);
                    break;
                } else{
                    showBuyDialog();
                    break;
               }
            }



            case R.id.btn_yaali_yaazim: {
                if(purchased || prefs.getBoolean("PREMIUM_COMPLETE_VERSION",false)) {
                    Intent intent = new Intent(MainActivity.this, ZiaratAshuraActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putString("NAME", "YAALIYAAZIM");
                    intent.putExtras(bundle);
                    startActivity(intent);
                    break;
                } else{
                    showBuyDialog();
                    break;
                }

            }
            case R.id.btn_ahl_ghobur: {
                if(purchased || prefs.getBoolean("PREMIUM_COMPLETE_VERSION",false)) {
                    Intent intent = new Intent(MainActivity.this, ZiaratAshuraActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putString("NAME", "AHLGHOBUR");
                    intent.putExtras(bundle);
                    startActivity(intent);
                    break;
                } else{
                    showBuyDialog();
                    break;
                }
            }
            case R.id.btn_shahr_ramezan: {
                if(purchased || prefs.getBoolean("PREMIUM_COMPLETE_VERSION",false)) {
                    Intent intent = new Intent(MainActivity.this, ZiaratAshuraActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putString("NAME", "SHAHRRAMEZAN");
                    intent.putExtras(bundle);
                    startActivity(intent);
                    break;
                } else{
                    showBuyDialog();
                    break;
                }

            }
            case R.id.btn_haj_ramezan: {
                if(purchased || prefs.getBoolean("PREMIUM_COMPLETE_VERSION",false)) {
                    Intent intent = new Intent(MainActivity.this, ZiaratAshuraActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putString("NAME", "HAJRAMEZAN");
                    intent.putExtras(bundle);
                    startActivity(intent);
                    break;
                } else{
                    showBuyDialog();
                    break;
                }
            }
            case R.id.btn_abuhamze: {
                if(purchased || prefs.getBoolean("PREMIUM_COMPLETE_VERSION",false)) {
                    Intent intent = new Intent(MainActivity.this, ZiaratAshuraActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putString("NAME", "ABUHAMZE");
                    intent.putExtras(bundle);
                    startActivity(intent);
                    break;
                } else{
                    showBuyDialog();
                    break;
                }
            }
            case R.id.btn_doay_eftetah: {
                if(purchased || prefs.getBoolean("PREMIUM_COMPLETE_VERSION",false)) {
                    Intent intent = new Intent(MainActivity.this, ZiaratAshuraActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putString("NAME", "DOAYEFTETEAH");
                    intent.putExtras(bundle);
                    startActivity(intent);
                    break;
                } else{
                    showBuyDialog();
                    break;
                }
            }

            case R.id.btn_doay_sahar: {
                if(purchased || prefs.getBoolean("PREMIUM_COMPLETE_VERSION",false)) {
                    Intent intent = new Intent(MainActivity.this, ZiaratAshuraActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putString("NAME", "DOAYSAHAR");
                    intent.putExtras(bundle);
                    startActivity(intent);
                    break;
                } else{
                    showBuyDialog();
                    break;
                }
            }

            // Last gated case; DoayRoozRamezanActivity is started with no extras.
            case R.id.btn_doay_rooz_ramezan: {
                if(purchased || prefs.getBoolean("PREMIUM_COMPLETE_VERSION",false)) {
                    Intent intent = new Intent(MainActivity.this, DoayRoozRamezanActivity.class);
                    startActivity(intent);
                    break;
                } else{
                    showBuyDialog();
                    break;
                }
            }
            // From here to the end of the switch every case is ungated: it opens
            // ZiaratAshuraActivity whatever the purchase state, passing only the NAME that selects
            // the text.
            case R.id.btn_doay_samat: {
                Intent intent = new Intent(MainActivity.this, ZiaratAshuraActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("NAME", "SAMAT");
                intent.putExtras(bundle);
                startActivity(intent);
                break;
            }

            case R.id.btn_doay_nad_ali: {
                Intent intent = new Intent(MainActivity.this, ZiaratAshuraActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("NAME", "NADALI");
                intent.putExtras(bundle);
                startActivity(intent);
                break;
            }
            case R.id.btn_doay_meraj: {
                Intent intent = new Intent(MainActivity.this, ZiaratAshuraActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("NAME", "DOAYMERAJ");
                intent.putExtras(bundle);
                startActivity(intent);
                break;
            }
            case R.id.btn_doay_noor: {
                Intent intent = new Intent(MainActivity.this, ZiaratAshuraActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("NAME", "NOOR");
                intent.putExtras(bundle);
                startActivity(intent);
                break;
            }
            case R.id.btn_doay_komeil: {
                Intent intent = new Intent(MainActivity.this, ZiaratAshuraActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("NAME", "DOAYKOMEIL");
                intent.putExtras(bundle);
                startActivity(intent);
                break;
            }
            case R.id.btn_doay_nodbe: {
                Intent intent = new Intent(MainActivity.this, ZiaratAshuraActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("NAME", "NODBE");
                intent.putExtras(bundle);
                startActivity(intent);
                break;
            }
            case R.id.btn_doay_faraj: {
                Intent intent = new Intent(MainActivity.this, ZiaratAshuraActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("NAME", "DOAYFARAJ");
                intent.putExtras(bundle);
                startActivity(intent);
                break;
            }
            case R.id.btn_doay_ahd: {
                Intent intent = new Intent(MainActivity.this, ZiaratAshuraActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("NAME", "DOAYAHD");
                intent.putExtras(bundle);
                startActivity(intent);
                break;
            }
            case R.id.btn_doay_tavassol: {
                Intent intent = new Intent(MainActivity.this, ZiaratAshuraActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("NAME", "DOAYTAVASSOL");
                intent.putExtras(bundle);
                startActivity(intent);
                break;
            }
            case R.id.btn_salamati_emam_zaman: {
                Intent intent = new Intent(MainActivity.this, ZiaratAshuraActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("NAME", "SALAMATIEMAMZAMAN");
                intent.putExtras(bundle);
                startActivity(intent);
                break;
            }
            case R.id.btn_ziarat_dovom_amin_allah: {
                Intent intent = new Intent(MainActivity.this, ZiaratAshuraActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("NAME", "AMINALLAH");
                intent.putExtras(bundle);
                startActivity(intent);
                break;
            }
            case R.id.btn_alyasin: {
                Intent intent = new Intent(MainActivity.this, ZiaratAshuraActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("NAME", "ALYASIN");
                intent.putExtras(bundle);
                startActivity(intent);
                break;
            }
            case R.id.btn_ziaratAshura: {
                Intent intent = new Intent(MainActivity.this, ZiaratAshuraActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("NAME", "ZIARATASHURA");
                intent.putExtras(bundle);
                startActivity(intent);
                break;
            }
            case R.id.btn_monajat_shabanie: {
                Intent intent = new Intent(MainActivity.this, ZiaratAshuraActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("NAME", "MONAJATSHABANIE");
                intent.putExtras(bundle);
                startActivity(intent);
                break;
            }
            case R.id.btn_hadis_kasa: {
                Intent intent = new Intent(MainActivity.this, ZiaratAshuraActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("NAME", "KASA");
                intent.putExtras(bundle);
                startActivity(intent);
                break;
            }
            case R.id.btn_ayat_al_korsi: {
                Intent intent = new Intent(MainActivity.this, ZiaratAshuraActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("NAME", "AYATALKORSI");
                intent.putExtras(bundle);
                startActivity(intent);
                break;
            }
            case R.id.btn_monajat_amir_al_momenin: {
                Intent intent = new Intent(MainActivity.this, ZiaratAshuraActivity.class);
                Bundle bundle = new Bundle();
                // The NAME value is sent as written; the receiving activity must use the same
                // string.
                bundle.putString("NAME", "MAM");
                intent.putExtras(bundle);
                startActivity(intent);
                break;
            }

        }
    }

    /**
     * Set-up order matters: prefs, appHelper and the font come first because the billing error
     * dialog and the gated clicks read them; toolbar setup binds the buttons; menu setup assigns
     * drawerLayout; the slider is sized last from the display metrics.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        // MODE_PRIVATE keeps the "APPPREF" file readable only by this app; it must be loaded
        // before any click can reach the premium check.
        prefs = getSharedPreferences("APPPREF", MODE_PRIVATE);
        appHelper = AppController.getInstance(this);
        irSansTypeface = Typeface.createFromAsset(getAssets(), "fonts/irsans.ttf");



        // Runs before the views are wired, so a setup failure shows its dialog over a layout that
        // is already set but not yet populated.
        setupBilling();

        setupToolbar();

        setupMenu();

        DisplayMetrics displaymetrics = new DisplayMetrics();
        // Reads the full display size in pixels, used only to size the slider.
        getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
        int height = displaymetrics.heightPixels;
        int width = displaymetrics.widthPixels;

        ViewPager mPager = (ViewPager) findViewById(R.id.viewpager);
        // The slider spans the full width and a third of the height; for example, a 1080 by 1920
        // display gives a 1080 by 640 pixel pager, since integer division drops any remainder. The
        // RelativeLayout params assume the pager's parent is a RelativeLayout.
        mPager.setLayoutParams(new RelativeLayout.LayoutParams(width, height / 3));
        CirclePageIndicator mIndicator = (CirclePageIndicator) findViewById(R.id.slider_indicator);
        mPager.setAdapter(new SliderAdapter(this));
        // The indicator is attached after the adapter is set so it can read the page count from
        // the pager.
        mIndicator.setViewPager(mPager);
    }

    /**
     * Reports whether a package with the given name is installed, using the exception
     * getPackageInfo throws when the name is unknown.
     */
    public boolean isPackageInstalled(String packageName)
    {
        PackageManager pm = getPackageManager();
        boolean installed = false;
        try
        {
            // Only reaching the next line matters; the returned info is not used.
            pm.getPackageInfo(packageName, PackageManager.GET_META_DATA);
            installed = true;
        }
        catch(PackageManager.NameNotFoundException e)
        {
            // A missing package is the only case turned into false; other exceptions propagate to
            // the caller.
            installed = false;
        }

        return installed;
    }

    /**
     * Closes the drawer anchored at the right edge, the same action the close image triggers
     * inside onClick; needs setupMenu to have run.
     */
    public void closeMenu(){
        drawerLayout.closeDrawer(Gravity.RIGHT);
    }

    /**
     * Gives the billing helper the first chance at every result, and passes the result to the
     * default handling only when the helper reports it did not consume it.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        Log.d("monajatxweb", "onActivityResult(" + requestCode + "," + resultCode + "," + data);
        // Assumes billingHelper is still set, which holds while the activity has not been
        // destroyed.
        if (!billingHelper.handleActivityResult(requestCode, resultCode, data))
        // not handled, so handle it ourselves (here's where you'd
        // perform any handling of activity results not related to in-app
        // billing...
        {
            super.onActivityResult(requestCode, resultCode, data);
        } else {
            Log.d("monajatxweb", "onActivityResult handled by IABUtil.");
        }
    }

    // We're being destroyed. It's important to dispose of the billingHelper
    // manager to ensure we don't leak any resources.
    @Override
    public void onDestroy() {
        // The helper is disposed after the superclass call; the null check covers the case where
        // setup never assigned it.
        super.onDestroy();
        if (billingHelper != null)
            billingHelper.dispose();
        // Clearing the field means a later use fails on null rather than working with a disposed
        // helper.
        billingHelper = null;
    }


    /**
     * Needs two presses within two seconds to leave. Example: a press at 0 s sets the flag and
     * shows a toast; a second press at 1.5 s finds it true and exits; a second press at 2.5 s
     * finds it cleared and only shows the toast again.
     */
    @Override
    public void onBackPressed() {
        if (backPressedOnce) {
            super.onBackPressed();
        } else {
            backPressedOnce = true;
            Toast.makeText(this, "برای خروج دوباره دکمه بازگشت را فشار دهید", Toast.LENGTH_SHORT).show();
            // The reset is posted to the main thread's looper, so it runs on the same thread that
            // reads the flag, and no synchronization is needed.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    backPressedOnce = false;
                }
            }, 2000);
        }
    }
}
