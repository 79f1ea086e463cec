// Stand-in for the store's in-app billing service, answering unpaid: told when setup ends.
package ir.bellezo.monajat.billing;

public interface BillingInventoryListener {
    void onSetupFinished(BillingResult result);
}
