// Stand-in for the store's in-app billing service, answering unpaid: told when a purchase flow ends.
package ir.bellezo.monajat.billing;

public interface PurchaseFinishedListener {
    void onPurchaseFinished(BillingResult result, Purchase purchase);
}
