// Stand-in for the store's in-app billing service, answering unpaid: told the owned products.
package ir.bellezo.monajat.billing;

public interface BillingPurchaseListener {
    void onQueryInventoryFinished(BillingResult result, BillingInventory inventory);
}
