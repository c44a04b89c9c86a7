/*
 * One row of the prepaid usage list, marked by type as a usage entry, a day section or the month
 * header. Each constructor fills only the fields its kind of row uses and leaves the rest empty or
 * zero.
 */
package nl.melbelia.mijnsimyo.controller.fragments.usage;

class PrepaidListItem {

    /**
     * These values are also returned as list view types, so they must stay numbered from 0 and
     * below TYPES_COUNT.
     */
    public static final int ITEM = 0;
    public static final int SECTION = 1;
    public static final int HEADER = 2;
    public static final int TYPES_COUNT = 3;

    public final int type;
    public final String time;
    public final String title;
    public final String detail;
    /**
     * price and topUp are not final because the header row is added before its totals are known
     * and is filled in afterwards.
     */
    public float price;
    public float topUp;
    public final int iconResId;

    public PrepaidListItem(int type, String time, String title, String detail, float price,
                           int iconResId) {
        this.type        = type;
        this.time        = time;
        this.title       = title;
        this.detail      = detail;
        this.price       = price;
        this.topUp       = 0;
        this.iconResId   = iconResId;
    }

    public PrepaidListItem(int type, String title) { // section or header
        this.type        = type;
        this.time        = "";
        this.title       = title;
        this.detail      = "";
        this.price       = 0;
        this.topUp       = 0;
        this.iconResId   = 0;
    }

    public PrepaidListItem(int type, String title, float sumOfPrices, float sumOfTopUps) {
        this.type        = type;
        this.time        = "";
        this.title       = title;
        this.detail      = "";
        this.price       = sumOfPrices;
        this.topUp       = sumOfTopUps;
        this.iconResId   = 0;
    }
}
