/*
 * Robolectric tests of the premium gate on MainActivity and of OurSupportActivity's payments, with
 * TestBilling deciding which SKUs count as owned. A locked button shows a MaterialDialog; pressing
 * buy runs the billing flow, whose result shows a message dialog and, on success, sets
 * main.purchased and stores PREMIUM_COMPLETE_VERSION in the APPPREF preferences. The device UUID
 * in main.lastName must match for a purchase to unlock, so setUp fixes ANDROID_ID, and tearDown
 * clears ownership so that tests stay independent. Support payments are consumed after a thank-you
 * snackbar, or at startup, so the same amount can be paid again.
 */
package ir.bellezo.monajat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.widget.TextView;

import com.afollestad.materialdialogs.MaterialDialog;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import ir.bellezo.monajat.billing.BillingHelper;
import ir.bellezo.monajat.billing.BillingInventory;
import ir.bellezo.monajat.billing.TestBilling;

/** The premium gate, buying the full version, the support screen. */
@RunWith(RobolectricTestRunner.class)
public class PremiumTest {

    /**
     * The dialog titles and snackbar text that the tests expect for a failed purchase, a bought
     * full version and a completed support payment.
     */
    static final String FAILED = "عملیات خرید موفقیت آمیز نبود.";
    static final String BOUGHT = "نسخه کامل مناجات با موفقیت خریداری گردید و تمامی قسمت ها فعال شد.";
    static final String THANKS = "پرداخت انجام شد، از حمایت شما متشکریم.";

    // The premium buttons, each with the screen it opens once paid and the NAME extra it passes.
    static final Object[][] PREMIUM = {
            {R.id.btn_veda_ramezan, ZiaratAshuraActivity.class, "VEDARAMEZAN"},
            {R.id.btn_sore_ghadr, ZiaratAshuraActivity.class, "SOREGHADR"},
            {R.id.btn_doay_joshan_saghir, ZiaratAshuraActivity.class, "DOAYJOSHANSAGHIR"},
            {R.id.btn_doay_joshan_kabir, ZiaratAshuraActivity.class, "DOAYJOSHANKABIR"},
            {R.id.btn_yaali_yaazim, ZiaratAshuraActivity.class, "YAALIYAAZIM"},
            {R.id.btn_ahl_ghobur, ZiaratAshuraActivity.class, "AHLGHOBUR"},
            {R.id.btn_shahr_ramezan, ZiaratAshuraActivity.class, "SHAHRRAMEZAN"},
            {R.id.btn_haj_ramezan, ZiaratAshuraActivity.class, "HAJRAMEZAN"},
            {R.id.btn_abuhamze, ZiaratAshuraActivity.class, "ABUHAMZE"},
            {R.id.btn_doay_eftetah, ZiaratAshuraActivity.class, "DOAYEFTETEAH"},
            {R.id.btn_doay_sahar, ZiaratAshuraActivity.class, "DOAYSAHAR"},
            {R.id.btn_doay_rooz_ramezan, DoayRoozRamezanActivity.class, null},
            {R.id.btn_amal_shab_ghadr, AmalShowActivity.class, null},
            {R.id.btn_namaz_eyd_fetr, NamazShowActivity.class, null},
    };

    @Before
    public void setUp() {
        // A fixed ANDROID_ID gives DeviceInfo the same device UUID in every test, which is the
        // value compared with main.lastName.
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(),
                Settings.Secure.ANDROID_ID, "a1b2c3d4e5f60718");
    }

    @After
    public void tearDown() {
        TestBilling.reset();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static MainActivity startMain() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class, new Intent()).setup().get();
        idle();
        return main;
    }

    private static boolean storedPremium(MainActivity main) {
        // Reads the stored flag directly, defaulting to false, so a flag that was never written
        // counts as not premium.
        return main.getSharedPreferences("APPPREF", Context.MODE_PRIVATE).getBoolean("PREMIUM_COMPLETE_VERSION", false);
    }

    private static MaterialDialog click(MainActivity main, int id) {
        // Idles so the dialog is shown before ShadowDialog is asked for the most recent one.
        main.findViewById(id).performClick();
        idle();
        return (MaterialDialog) ShadowDialog.getLatestDialog();
    }

    private static String text(Dialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    @Test
    public void unpaidPremiumButtonsShowTheBuyDialogAndStartNothing() {
        MainActivity main = startMain();
        // Each premium button must show a buy dialog and start nothing. Cancel dismisses it, so
        // the next iteration checks a freshly shown dialog.
        for (Object[] item : PREMIUM) {
            MaterialDialog buy = click(main, (Integer) item[0]);
            assertTrue(buy.isShowing());
            assertEquals("خرید", text(buy, R.id.btn_buy));
            assertNull(shadowOf(main).getNextStartedActivity());
            buy.findViewById(R.id.btn_cancel).performClick();
            idle();
            assertFalse(buy.isShowing());
        }
    }

    @Test
    public void ownedPremiumButtonsOpenTheirScreens() {
        TestBilling.own("CompleteVersion");
        MainActivity main = startMain();
        for (Object[] item : PREMIUM) {
            main.findViewById((Integer) item[0]).performClick();
            Intent next = shadowOf(main).getNextStartedActivity();
            assertEquals(((Class<?>) item[1]).getName(), next.getComponent().getClassName());
            // Buttons without a NAME in PREMIUM are expected to start their screen with no NAME
            // extra, so getStringExtra returns null.
            assertEquals(item[2], next.getStringExtra("NAME"));
        }
        // Owning the full version means that no dialog was ever shown.
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void buyingUnpaidShowsFailureAndUnlocksNothing() {
        MainActivity main = startMain();
        MaterialDialog buy = click(main, R.id.btn_doay_sahar);
        // With nothing owned, the buy flow must fail: the buy dialog closes, FAILED is shown, and
        // neither the field nor the stored flag is set.
        buy.findViewById(R.id.btn_buy).performClick();
        idle();
        Dialog message = ShadowDialog.getLatestDialog();
        assertEquals(FAILED, text(message, R.id.text_view_title));
        assertFalse(buy.isShowing());
        assertFalse(main.purchased || storedPremium(main));
        message.findViewById(R.id.button_ok).performClick();
        idle();
        assertFalse(message.isShowing());
        // After the failure, the button is still gated.
        assertTrue(click(main, R.id.btn_doay_sahar).isShowing());
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    @Test
    public void buyingOwnedUnlocksAndIsStored() {
        MainActivity main = startMain();
        // Ownership is set after startup, so the startup check stores nothing and only the buy
        // flow itself can unlock.
        TestBilling.own("CompleteVersion");
        click(main, R.id.btn_namaz_eyd_fetr).findViewById(R.id.btn_buy).performClick();
        idle();
        assertEquals(BOUGHT, text(ShadowDialog.getLatestDialog(), R.id.text_view_title));
        // The buy flow sets lastName to the device UUID string, which is the value a purchase must
        // match.
        assertEquals(main.lastName, new ir.bellezo.monajat.utils.DeviceInfo(main).getDeviceUuid().toString());
        assertTrue(main.purchased && storedPremium(main));
        main.findViewById(R.id.btn_namaz_eyd_fetr).performClick();
        assertEquals(NamazShowActivity.class.getName(),
                shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void purchaseWithAnotherPayloadUnlocksNothing() {
        MainActivity main = startMain();
        // lastName no longer matches, so the owned purchase handed to the listener is rejected
        // with FAILED.
        main.lastName = "device";
        TestBilling.own("CompleteVersion");
        // startSetup's callback feeds the owned purchase straight to MainActivity's listener,
        // skipping the buy dialog.
        new BillingHelper(main, "").startSetup(r -> main.purchaseFinishedListener.onPurchaseFinished(
                r, new BillingInventory().getPurchase("CompleteVersion")));
        idle();
        assertEquals(FAILED, text(ShadowDialog.getLatestDialog(), R.id.text_view_title));
        assertFalse(main.purchased || storedPremium(main));
    }

    @Test
    public void startUpCheckStoresWhetherOwned() {
        TestBilling.own("CompleteVersion");
        ActivityController<MainActivity> owned = Robolectric.buildActivity(MainActivity.class).setup();
        assertTrue(owned.get().purchased && storedPremium(owned.get()));
        // The test passes only if onActivityResult with this request code does not throw after
        // setup.
        owned.get().onActivityResult(11269, 0, null);
        owned.destroy();
        // Destroying the activity releases its BillingHelper.
        assertNull(owned.get().billingHelper);

        // A flag stored earlier does not outlive the store saying it is not owned.
        TestBilling.reset();
        MainActivity main = startMain();
        // The startup check overwrites the flag with false when TestBilling owns nothing.
        assertFalse(main.purchased || storedPremium(main));
        assertTrue(click(main, R.id.btn_amal_shab_ghadr).isShowing());
    }

    private static OurSupportActivity startSupport() {
        OurSupportActivity support = Robolectric.buildActivity(OurSupportActivity.class).setup().get();
        idle();
        return support;
    }

    private static String snackbar(OurSupportActivity support) {
        // Looks up the snackbar text in the window's decor view; returns null when no snackbar is
        // showing.
        View text = support.getWindow().getDecorView().findViewById(R.id.snackbar_text);
        return text == null ? null : ((TextView) text).getText().toString();
    }

    @Test
    public void supportAmountsExcludeEachOtherAndPayThanksAndConsumes() {
        OurSupportActivity support = startSupport();
        assertEquals("حمایت از ما", ((TextView) support.findViewById(R.id.textview_title_activity)).getText());
        support.rbFive.performClick();
        // The four amounts act as one exclusive group: checking one clears the others.
        assertFalse(support.rbTwo.isChecked() || support.rbThree.isChecked() || support.rbTen.isChecked());
        support.rbThree.performClick();
        assertFalse(support.rbFive.isChecked());
        assertTrue(support.rbThree.isChecked());

        support.findViewById(R.id.button_pay).performClick();
        idle();
        // Paying with nothing owned records the SKU for three thousand in the static tag but shows
        // no thanks.
        assertEquals("ThreeThousand", OurSupportActivity.tag);
        assertNull(snackbar(support));

        TestBilling.own("ThreeThousand");
        support.findViewById(R.id.button_pay).performClick();
        idle();
        assertEquals(THANKS, snackbar(support));
        // Once owned, paying shows THANKS and consumes the purchase, so the inventory no longer
        // holds it.
        assertFalse(new BillingInventory().hasPurchase("ThreeThousand"));
    }

    @Test
    public void supportStartConsumesAnOwnedPurchase() {
        TestBilling.own(OurSupportActivity.SKU_PREMIUM);
        OurSupportActivity support = startSupport();
        // Setup finishes and consumes an owned SKU_PREMIUM without showing the thank-you snackbar.
        assertTrue(support.setupDone);
        assertFalse(new BillingInventory().hasPurchase(OurSupportActivity.SKU_PREMIUM));
        assertNull(snackbar(support));
    }
}
