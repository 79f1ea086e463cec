package ir.bellezo.monajat.model;

/**
 * sent (column "sent") and counter are one value: how many times the zekr has been said.
 */
public class ZekrItem {
    private int id;
    private String title;
    private int count;
    private int sent;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public int getSent() {
        return sent;
    }

    public void setSent(int sent) {
        this.sent = sent;
    }

    public int getCounter() {
        return sent;
    }

    public void setCounter(int counter) {
        this.sent = counter;
    }
}
