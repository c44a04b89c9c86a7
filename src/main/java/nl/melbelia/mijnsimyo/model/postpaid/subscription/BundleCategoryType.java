package nl.melbelia.mijnsimyo.model.postpaid.subscription;

import java.util.Date;

/**
 * Model to decode data from BundleCategoryType
 */
public class BundleCategoryType {
    private String id;
    private String title;
    private Date changeStartDate;
    private boolean mandatoryBundle, multipleBundlesSelectable, blocked;
    private String noBundleSizeDisplay, noBundleUnitDisplay;

    /**
     * Literal text that the display setters turn into "", matched ignoring case.
     */
    private static final String NULL = "null";

    /**
     * Constructor
     * @param id id of BundelCategory
     * @param title Title of BundleCategory
     * @param mandatoryBundle Mandatory status
     * @param multipleBundlesSelectable Is multiple Bundles Selectable
     * @param blocked is blocked
     * @param changeStartDate Start Date
     */
    public BundleCategoryType(String id, String title, boolean mandatoryBundle,
                              boolean multipleBundlesSelectable, boolean blocked, Date changeStartDate){
        // No null checks are made; fields hold what the caller passes, and changeStartDate may be
        // null.
        this.id=id;
        this.title=title;
        this.mandatoryBundle=mandatoryBundle;
        this.multipleBundlesSelectable=multipleBundlesSelectable;
        this.blocked=blocked;
        this.changeStartDate = changeStartDate;
    }

    /**
     * What to show if no bundle is choosen in this category
     * @param noBundleSizeDisplay to display
     */
    public void setNoBundleSizeDisplay(String noBundleSizeDisplay) {
        // A null argument throws here. Until this setter runs, the getter returns null, not "".
        if(noBundleSizeDisplay.equalsIgnoreCase(NULL)) {
            this.noBundleSizeDisplay = "";
        } else {
            this.noBundleSizeDisplay = noBundleSizeDisplay;
        }
    }

    /**
     * What to show in Unit if no bundle is choosen in this category
     * @param noBundleUnitDisplay to display
     */
    public void setNoBundleUnitDisplay(String noBundleUnitDisplay) {
        // Same rules as the size display: "null" in any case becomes "", and a null argument
        // throws.
        if(noBundleUnitDisplay.equalsIgnoreCase(NULL)) {
            this.noBundleUnitDisplay = "";
        } else {
            this.noBundleUnitDisplay = noBundleUnitDisplay;
        }
    }

    /**
     * Get ID
     * @return id
     */
    public String getId() {
        return id;
    }
    /**
     * Get Title
     * @return title
     */
    public String getTitle() {
        return title;
    }
    /**
     * Get is mandatorybundle?
     * @return mandatory
     */
    public boolean isMandatoryBundle() {
        return mandatoryBundle;
    }
    /**
     * Has Multiple Bundles Selectable?
     * @return Multiple Bundles Selectable
     */
    public boolean isMultipleBundlesSelectable() {
        return multipleBundlesSelectable;
    }
    /**
     * Is Blocked?
     * @return Blocked status
     */
    public boolean isBlocked() {
        return blocked;
    }
    /**
     * What to show if no bundle is choosen in this category
     * @return SizeDisplay Displayed text
     */
    public String getNoBundleSizeDisplay() {
        return noBundleSizeDisplay;
    }
    /**
     * What to show in Unit if no bundle is choosen in this category
     * @return what is being show.
     */
    public String getNoBundleUnitDisplay() {
        return noBundleUnitDisplay;
    }

    /**
    * Date when activisation of Bundle is possible
    * @return ChangeStart Date
    */
    public Date getChangeStartDate(){return changeStartDate;}
}
