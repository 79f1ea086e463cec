// Stand-in for the store's in-app billing service, answering unpaid: told when a consume ends.
package ir.bellezo.monajat.billing;

public interface OnConsumeFinishedListener {
    void onConsumeFinished(Purchase purchase, BillingResult result);
}
