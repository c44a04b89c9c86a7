/*
 * Holder of three float amounts (open, current month and total) that are set once in the
 * constructor and read only through getters.
 */
package nl.melbelia.mijnsimyo.model.common.mgm;

public class Balance {
    private float open;
    private float currentMonth;
    private float total;

    public Balance(float open, float currentMonth, float total) {
        this.open = open;
        this.currentMonth = currentMonth;
        this.total = total;
    }

    public float getOpen() {
        return open;
    }

    public float getCurrentMonth() {
        return currentMonth;
    }

    public float getTotal() {
        return total;
    }
}
