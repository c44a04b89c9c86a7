package nl.melbelia.mijnsimyo.model.postpaid.subscription;

import java.util.ArrayList;
import java.util.Date;

/**
 * Model to decode data from Bundle
 */
public class Bundle {
    private String id, title, displayTitle, displaySubtitle, priceUnit, unit, highlightedTitle, retentionTitle;
    private String idCategory;
    private Date startDate, endDate;
    private ArrayList<Constraint> requiredConstraints, excludeConstraints;
    /**
     * The "= 0" initializer applies only to lockinPrice; the other floats start at 0 as Java
     * defaults.
     */
    private float initialPrice, recurrentPrice, discountInitialPrice, discountRecurrentPrice, lockinPrice = 0;
    private int size, gratisSize;
    private boolean subscribed, available, blocked;

    /**
     * Literal text that the string setters turn into an empty string. It is matched ignoring case,
     * so "NULL" and "Null" also become "".
     */
    private static final String NULL = "null";
    public static final String FAKE_NO_DATA_ID = "EMPTY_BUNDLE_GENERATED";
    public static final int UNLIMITED_CALL_BUNDLE_SIZE=50000;

    /**
     * Constructor
     */
    public Bundle() {
        // highlightedTitle starts empty rather than null so getTitleAndDescription can call
        // equalsIgnoreCase on it before any setter runs; displayTitle gets no such default.
        highlightedTitle = "";
        recurrentPrice = 0;
        available = true;
        blocked = false;
        gratisSize = 0;
    }

    /**
     * Gets the id of the bundle
     * @return the bundle's id
     */
    public String getId() {
        return id;
    }

    /**
     * Sets the id of the bundle
     * @param id the bundle's id
     */
    public void setId(String id) {
        // setId and setRetentionTitle keep the text "null" as it is, unlike the display setters.
        this.id = id;
    }

    /**
     * Gets the title of the bundle
     * @return the bundle's title
     */
    public String getTitle() {
        return title;
    }

    /**
     * Sets the title of the bundle
     * @param title the bundle's title
     */
    public void setTitle(String title) {
        // A null title throws here; only the text "null", in any case, maps to an empty title.
        if(title.equalsIgnoreCase(NULL)) {
            this.title = "";
        } else {
            this.title = title;
        }
    }

    /**
     * Gets the initial price of the bundle (when bought)
     * @return the bundle's initial price
     */
    public float getInitialPrice() {
        return initialPrice;
    }

    /**
     * Sets the initial price of the bundle
     * @param initialPrice the bundle's initial price
     */
    public void setInitialPrice(float initialPrice) {
        this.initialPrice = initialPrice;
    }

    /**
     * Gets the price of the bundle per recurrent time unit (when subscribed)
     * @return the bundle's initial price
     */
    public float getRecurrentPrice() {
        return recurrentPrice;
    }

    /**
     * Sets the price of the bundle per recurrent time unit
     * @param recurrentPrice the bundle's recurrent price
     */
    public void setRecurrentPrice(float recurrentPrice) {
        this.recurrentPrice = recurrentPrice;
    }

    /**
     * Gets the recurrent time unit of the bundle price (for example month)
     * @return the bundle's recurrent price time unit
     */
    public String getPriceUnit() {
        return priceUnit;
    }

    /**
     * Sets the recurrent time unit of the bundle price
     * @param priceUnit the bundle's recurrent price time unit
     */
    public void setPriceUnit(String priceUnit) {
        if(priceUnit.equalsIgnoreCase(NULL)) {
            this.priceUnit = "";
        } else {
            this.priceUnit = priceUnit;
        }
    }

    /**
     * Gets, whether the bundle is subscribed
     * @return subscribed
     */
    public boolean isSubscribed() {
        return subscribed;
    }

    /**
     * Sets, whether the bundle is subscribed
     * @param subscribed
     */
    public void setSubscribed(boolean subscribed) {
        this.subscribed = subscribed;
    }

    /**
     * Get the size of the bundle (for example x GB's)
     * @return the size of the bundle
     */
    public int getSize() {
        return size;
    }

    /**
     * Sets the size of the bundle
     * @param size the size of the bundle
     */
    public void setSize(int size) {
        this.size = size;
    }

    /**
     * Gets the unit of the bundle (for example x GB's)
     * @return the unit of the bundle
     */
    public String getUnit() {
        return unit;
    }

    /**
     * Sets the unit of the bundle
     * @param unit the unit of the bundle
     */
    public void setUnit(String unit) {
        if(unit.equalsIgnoreCase(NULL)) {
            this.unit = "";
        } else {
            this.unit = unit;
        }
    }

    /**
     * Gets whether the bundle is available
     * @return true if available
     */
    public boolean isAvailable() {
        return available;
    }

    /**
     * Sets whether the bundle is available
     * @param available true if available
     */
    public void setAvailable(boolean available) {
        this.available = available;
    }

    /**
     * Gets the start data of the bundle
     * @return the bundle's start data
     */
    public Date getStartDate() {
        return startDate;
    }

    /**
     * Sets the start data of the bundle
     * @param startDate the bundle's start data
     */
    public void setStartDate(Date startDate) {
        this.startDate = startDate;
    }

    /**
     * Gets the last date that the bundle can be bought
     * @return the bundle's last buy data
     */
    public Date getEndDate() {
        return endDate;
    }

    /**
     * Sets the date that the bundle can be bought
     * @param endDate the bundle's last buy date
     */
    public void setEndDate(Date endDate) {
        this.endDate = endDate;
    }

    /**
     * Gets the constraints that are requered for the bundle to be bought
     * @return the constraints
     */
    public ArrayList<Constraint> getRequiredConstraints() {
        return requiredConstraints;
    }

    /**
     * Sets the constraints that are requered for the bundle to be bought
     * @param requiredConstraints the constraints
     */
    public void setRequiredConstraints(ArrayList<Constraint> requiredConstraints) {
        this.requiredConstraints = requiredConstraints;
    }

    /**
     * Gets the constraints that exclude the bundle from be bought
     * @return the constraints
     */
    public ArrayList<Constraint> getExcludeConstraints() {
        return excludeConstraints;
    }

    /**
     * Sets the constraints that exclude the bundle from be bought
     * @param excludeConstraints the constraints
     */
    public void setExcludeConstraints(ArrayList<Constraint> excludeConstraints) {
        this.excludeConstraints = excludeConstraints;
    }

    /**
     * Gets the highlighed title
     * @return the highlighted title
     */
    public String getHighlightedTitle() {
        return highlightedTitle;
    }

    /**
     * Sets the highlighed title
     * @param highlightedTitle the highlighted title
     */
    public void setHighlightedTitle(String highlightedTitle) {
        if(highlightedTitle.equalsIgnoreCase(NULL)) {
            this.highlightedTitle = "";
        } else {
            this.highlightedTitle = highlightedTitle;
        }
    }

    /**
     * Gets the display title
     * @return the display title
     */
    public String getDisplayTitle() {
        return displayTitle;
    }

    /**
     * Sets the display title
     * @param displayTitle the display title
     */
    public void setDisplayTitle(String displayTitle) {
        if(displayTitle.equalsIgnoreCase(NULL)) {
            this.displayTitle = "";
        } else {
            this.displayTitle = displayTitle;
        }
    }

    /**
     * Gets the display subtitle
     * @return the display subtitle
     */
    public String getDisplaySubtitle() {
        return displaySubtitle;
    }

    /**
     * Sets the display subtitle
     * @param displaySubtitle the display subtitle
     */
    public void setDisplaySubtitle(String displaySubtitle) {
        if(displaySubtitle.equalsIgnoreCase(NULL)) {
            this.displaySubtitle = "";
        } else {
            this.displaySubtitle = displaySubtitle;
        }

    }

    /**
     * Gets the price when bought (discount)
     * @return the price
     */
    public float getDiscountInitialPrice() {
        return discountInitialPrice;
    }

    /**
     * sets the price when bought (discount)
     * @param discountInitialPrice the price
     */
    public void setDiscountInitialPrice(float discountInitialPrice) {
        this.discountInitialPrice = discountInitialPrice;
    }

    /**
     * Gets the price for recurring for subscribers (discount)
     * @return the price
     */
    public float getDiscountRecurrentPrice() {
        return discountRecurrentPrice;
    }

    /**
     * Sets the price for recurring for subscribers (discount)
     * @param discountRecurrentPrice the price
     */
    public void setDiscountRecurrentPrice(float discountRecurrentPrice) {
        this.discountRecurrentPrice = discountRecurrentPrice;
    }

    /**
     * Gets whether the bundle is blocked
     * @return true if blocked
     */
    public boolean isBlocked() {
        return blocked;
    }

    /**
     * Sets whether the bundle is blocked
     * @param blocked true if blocked
     */
    public void setBlocked(boolean blocked) {
        this.blocked = blocked;
    }

    /**
     * Gets the id of the category
     * @return the id
     */
    public String getIdCategory() {
        return idCategory;
    }

    /**
     * Sets the id of the category
     * @param idCategory the id
     */
    public void setIdCategory(String idCategory) {
        this.idCategory = idCategory;
    }

    /**
     * Checks whether the bundle has constraints
     * @return true if bundle has constraints
     */
    public boolean hasConstraints() {
        // True when either constraint list has at least one entry; null and empty lists count the
        // same.
        if(requiredConstraints == null || requiredConstraints.size() == 0) {
            return excludeConstraints != null && excludeConstraints.size() != 0;
        }
        return true;
    }

    /**
     * Gets the toString of the bundle
     * @return a string with an overview of the bundle
     */
    @Override
    public String toString() {
        return "Bundle: " + id + ", title: " + title;
    }

    /**
     * Gets the title that is displayed in the buttons
     * @return the title
     */
    public String getTitleBundleButton() {
        // displayTitle must have been set, otherwise this throws. A non-empty display title wins;
        // otherwise the size minus the gratis amount is shown, e.g. size 1500 with gratisSize 500
        // gives "1000". A size of 0 with no display title yields "".
        if(!displayTitle.equalsIgnoreCase("")) {
            return displayTitle;
        } else if(size != 0) {
            return String.valueOf(size - gratisSize);
        }
        return "";
    }

    /**
     * Gets the (sub)title that is displayed in the buttons
     * @return the (sub)title
     */
    public String getDescription() {
        // Mirrors getTitleBundleButton: the subtitle pairs with the display title and the unit
        // pairs with a size. The subtitle is the fallback when both are empty or zero.
        if(!displayTitle.equalsIgnoreCase("")) {
            return displaySubtitle;
        } else if( size != 0){
            return unit;
        } else {
            return displaySubtitle;
        }
    }

    /**
     * Gets the title that is displayed in the buttons
     * @return the title
     */
    public String getTitleAndDescription() {
        // The category is read only when the highlighted title is BlackBerry, because && stops
        // early; in that case idCategory must be set. Example: title "1000" and unit "MB" give
        // "1000 MB", with " Blackberry" appended in that case.
        boolean addBlackBerry = getHighlightedTitle().equalsIgnoreCase("BlackBerry") && getIdCategory().equals("ADDON_INET");
        String s = getTitleBundleButton() + " " + getDescription();
        return addBlackBerry ? (s + " " + "Blackberry") : s;
    }

    /**
     * Gets the price of the bundle
     * @return the price of the bundle
     */
    public float getBundlePrice() {
        // A discount price of exactly 0 counts as no discount, so the recurrent price is used
        // instead and a discount down to zero cannot be shown.
        return discountRecurrentPrice == 0 ? recurrentPrice : discountRecurrentPrice;
    }

    /**
     * Gets whether the bundle is free
     * @return true if bundle is free
     */
    public boolean isZeroBundle() {
        // Free means both a zero effective price and an empty id; id must be set or this throws.
        // Such bundles are left out of BundleCategory price lists.
        return getBundlePrice() == 0 && id.equalsIgnoreCase("");
    }

    /**
     * Gets the amount of gratis MB's
     * @return the gratis MB's
     */
    public int getGratisSize() {
        return gratisSize;
    }

    /**
     * Sets the amount of gratis MB's
     * @param gratisSize the gratis MB's
     */
    public void setGratisSize(int gratisSize) {
        this.gratisSize = gratisSize;
    }

    /**
     * Gets the retention title
     * @return retention title
     */
    public String getRetentionTitle() {
        return retentionTitle;
    }

    /**
     * Sets the retention title
     * @param retentionTitle
     */
    public void setRetentionTitle(String retentionTitle) {
        this.retentionTitle = retentionTitle;
    }

    /**
     * Gets the lockin price
     * @return the lockin price
     */
    public float getLockinPrice() {
        return lockinPrice;
    }

    /**
     * Sets the lockin price
     * @param lockinPrice the lockin price
     */
    public void setLockinPrice(float lockinPrice) {
        this.lockinPrice = lockinPrice;
    }
}
