package ir.bellezo.monajat.billing;

/**
 * Test code alone marks a product as owned in the billing stand-in (stubs/), which otherwise
 * answers unpaid.
 */
public final class TestBilling {
    public static void own(String sku) {
        BillingHelper.owned.add(sku);
    }

    public static void reset() {
        BillingHelper.owned.clear();
    }
}
