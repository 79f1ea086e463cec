/*
 * Mutable holder for one int count, zero until setCount is called.
 */
package ir.bellezo.monajat.model;

public class Counter {
    private int count;

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }
}
