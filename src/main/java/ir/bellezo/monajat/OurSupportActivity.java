/*
 * onCreate gives four amount radio buttons one shared SupportOptionCheckListener, hands the pay
 * button to SupportPaymentClickListener, and starts a BillingHelper whose setup reports to
 * SetupListener. Results of the purchase flow come back through onActivityResult, which offers
 * them to the helper before the default handling. handlePurchase consumes a finished purchase
 * asynchronously and reports to PurchaseCallback. refreshInventory asks the helper to reload, and
 * onDestroy disposes of it.
 */
package ir.bellezo.monajat;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.widget.RadioButton;
import android.widget.TextView;

import ir.bellezo.monajat.billing.BillingHelper;
import ir.bellezo.monajat.billing.BillingPurchaseListener;
import ir.bellezo.monajat.billing.Purchase;
import ir.bellezo.monajat.billing.PurchaseFinishedListener;

/**
 * Lets the user pay one of four support amounts; tag holds the product id of the chosen amount.
 */
public class OurSupportActivity extends AppCompatActivity {

    /**
     * These fields are static, so each is one value per process, shared by every instance of this
     * screen and kept across recreation.
     */
    static String SKU_PREMIUM = "TwoThousand";
    static String tag;

    private static String base64PublicKey = "BASE64_PUBLIC_KEY_PLACEHOLDER";

    BillingHelper billingHelper;
    /**
     * Both listeners are built during field initialization, before onCreate, and each holds this
     * activity; billingHelper does not exist yet at that point.
     */
    BillingPurchaseListener inventoryListener = new InventoryListener(this);
    PurchaseFinishedListener purchaseListener = new PurchaseListener(this);
    boolean setupDone;

    RadioButton rbTwo, rbThree, rbFive, rbTen;

    /**
     * This needs billingHelper, so it only works between onCreate and onDestroy, which nulls the
     * field.
     */
    static void handlePurchase(OurSupportActivity activity, Purchase purchase) {
        activity.billingHelper.consumeAsync(purchase, new PurchaseCallback(activity));
    }

    final void refreshInventory() {
        billingHelper.refresh();
    }

    private void setupToolbar() {
        Toolbar toolbar = (Toolbar) findViewById(R.id.app_bar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        TextView title = (TextView) toolbar.findViewById(R.id.textview_title_activity);
        title.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/irsans.ttf"));
        title.setText("حمایت از ما");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_arrow_back_white_24dp);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_our_support);
        setupToolbar();

        rbTwo = (RadioButton) findViewById(R.id.rb_two);
        rbThree = (RadioButton) findViewById(R.id.rb_three);
        rbFive = (RadioButton) findViewById(R.id.rb_five);
        rbTen = (RadioButton) findViewById(R.id.rb_ten);
        SupportOptionCheckListener checkListener = new SupportOptionCheckListener(this);
        rbTwo.setOnCheckedChangeListener(checkListener);
        rbThree.setOnCheckedChangeListener(checkListener);
        rbFive.setOnCheckedChangeListener(checkListener);
        rbTen.setOnCheckedChangeListener(checkListener);
        findViewById(R.id.button_pay).setOnClickListener(new SupportPaymentClickListener(this));

        billingHelper = new BillingHelper(this, base64PublicKey);
        billingHelper.startSetup(new SetupListener(this));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A true result means the helper took this result; anything else falls through to the
        // default handling.
        if (!billingHelper.handleActivityResult(requestCode, resultCode, data)) {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // After finish, the item is still passed to super.
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Because the field is nulled right after the check, dispose runs at most once per helper.
        if (billingHelper != null)
            billingHelper.dispose();
        billingHelper = null;
    }
}
