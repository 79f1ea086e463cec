// Stand-in for the store's in-app billing service, answering unpaid: the products owned.
package ir.bellezo.monajat.billing;

import java.util.HashSet;
import java.util.Set;

public class BillingInventory {
    private final Set<String> skus = new HashSet<>(BillingHelper.owned);

    public boolean hasPurchase(String sku) {
        return skus.contains(sku);
    }

    public Purchase getPurchase(String sku) {
        return hasPurchase(sku) ? new Purchase(sku, "") : null;
    }
}
