/*
 * Read-only record of one deal: order and processed dates as strings, the new member text and a
 * float bonus, all fixed at construction.
 */
package nl.melbelia.mijnsimyo.model.common.mgm;

public class DealEntry {
    /**
     * Kept as unformatted strings; DealsListAdapter formats both dates for display.
     */
    private String orderDate;
    private String processedDate;
    private String newMember;
    private float bonus;

    public DealEntry(String orderDate,
                     String processedDate,
                     String newMember,
                     float bonus) {
        this.orderDate = orderDate;
        this.processedDate = processedDate;
        this.newMember = newMember;
        this.bonus = bonus;
    }

    public String getOrderDate() {
        return orderDate;
    }

    public String getProcessedDate() {
        return processedDate;
    }

    public String getNewMember() {
        return newMember;
    }

    public float getBonus() {
        return bonus;
    }
}
