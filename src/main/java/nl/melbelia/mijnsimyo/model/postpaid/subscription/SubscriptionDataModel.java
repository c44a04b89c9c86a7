package nl.melbelia.mijnsimyo.model.postpaid.subscription;

import java.util.ArrayList;
import java.util.Date;

import org.joda.time.DateTime;

/**
 * Model to decode data from SubscriptionDataModel
 */
public class SubscriptionDataModel {

    private String title;
    private ArrayList<BindingPeriodUSP> bindingPeriodUSPs;
    private ArrayList<BindingPeriod> bindingPeriods;
    private ArrayList<BundleCategoryType> bundleCategoryTypes;
    private ArrayList<BundleAvailable> bundleAvailables;
    private ArrayList<PostpaidTopUpOption> postpaidTopUpOptions;
    private String contractBase64;
    private String temporaryOfferDescription;

    //Getters & Setters

    /**
     * Get Title
     * @return title
     */
    public String getTitle() {
        return title;
    }

    /**
     * Set Title
     * @param title to set
     */
    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * Get List of possible USP's
     * @return bindingPeriodUSPs
     */
    public ArrayList<BindingPeriodUSP> getBindingPeriodUSPs() {
        return bindingPeriodUSPs;
    }

    /**
     * Set USP's
     * @param bindingPeriodUSPs to set
     */
    public void setBindingPeriodUSPs(ArrayList<BindingPeriodUSP> bindingPeriodUSPs) {
        this.bindingPeriodUSPs = bindingPeriodUSPs;
    }

    /**
     * Get Binding Period
     * @return List of Bindingperiods
     */
    public ArrayList<BindingPeriod> getBindingPeriods() {
        return bindingPeriods;
    }

    /**
     * Set Bindingperiods
     * @param bindingPeriods to set
     */
    public void setBindingPeriods(ArrayList<BindingPeriod> bindingPeriods) {
        this.bindingPeriods = bindingPeriods;
    }
    /**
     * Set Bindingcatoegories
     * @param bundleCategoryTypes to set
     */
    public void setBundleCategoryTypes(ArrayList<BundleCategoryType> bundleCategoryTypes) {
        this.bundleCategoryTypes = bundleCategoryTypes;
    }

    /**
     * Get possible Subscriptions
     * @return List of possible subs
     */
    public ArrayList<BundleAvailable> getBundleAvailables() {
        return bundleAvailables;
    }

    /**
     * Set Subscribtions
     * @param bundleAvailables to set
     */
    public void setBundleAvailables(ArrayList<BundleAvailable> bundleAvailables) {
        this.bundleAvailables = bundleAvailables;
    }

    /**
     * Get Binding type of ID
     * @param idBundleCategoryType id to find
     * @return Id of the Bindingcategory
     */
    public BundleCategoryType getBundleCategoryType(String idBundleCategoryType){
        // Matching ignores case, and nothing found returns null. bundleCategoryTypes must be set
        // before this runs.
        for (BundleCategoryType bundleCategoryType:bundleCategoryTypes){
            if (bundleCategoryType.getId().equalsIgnoreCase(idBundleCategoryType))
                return bundleCategoryType;
        }
        return null;
    }
    /**
     * Get Contract SPL
     * @return contractBase64
     */
    public String getContractBase64() {
        return contractBase64;
    }

    /**
     * Set contractBase64
     * @param contractBase64 to set
     */
    public void setContractBase64(String contractBase64) {
        this.contractBase64 = contractBase64;
    }

    public String getTemporaryOfferDescription() {
        return temporaryOfferDescription;
    }

    public void setTemporaryOfferDescription(String temporaryOfferDescription) {
        // Only the exact lower-case text "null" maps to null here. The Bundle setters instead map
        // any case to "".
        if("null".equals(temporaryOfferDescription)) {
            this.temporaryOfferDescription = null;
        } else {
            this.temporaryOfferDescription = temporaryOfferDescription;
        }
    }

    public ArrayList<PostpaidTopUpOption> getPostpaidTopUpOptions() {
        return postpaidTopUpOptions;
    }

    public void setPostpaidTopUpOptions(ArrayList<PostpaidTopUpOption> postpaidTopUpOptions) {
        this.postpaidTopUpOptions = postpaidTopUpOptions;
    }

    /**
     * searches for the old data prices to calculate the billingpreview with the old values and
     * display the current prices of the selected bundle categry types and the old prices for the other bundle category types
     *
     * @param currentBindingId
     * @param categoryName
     * @param bundleSize
     * @return the old price or zero
     */
    public float getOldPrice(String currentBindingId, String categoryName, int bundleSize) {

        // Binding period and category ids match case-sensitively here. The first bundle of the
        // given size wins, and its undiscounted recurrent price is returned. 0 means either no
        // match or a free bundle.
        for (BundleAvailable bundleAvailable : bundleAvailables) {

            String bundleAvailableId = bundleAvailable.getBindingPeriodId();
            if (bundleAvailableId.equals(currentBindingId)) {

                for (BundleCategory category : bundleAvailable.getCategories()) {

                    if (category.getIdBundleCategoryType().equals(categoryName)) {
                        for (Bundle bundle : category.getBundles()) {
                            int size = bundle.getSize();
                            if (size == bundleSize) {
                                return bundle.getRecurrentPrice();
                            }
                        }
                    }
                }
            }
        }
        return 0;
    }

    public float getRecurrentPrice(String categoryName, int bundleSize) {

        for (BundleAvailable bundleAvailable : bundleAvailables) {

            String bundleAvailableId = bundleAvailable.getBindingPeriodId();
            // Looks only in the "FLEXIBLE" binding period, whatever the current one is; otherwise
            // it uses the same lookup and 0 fallback as getOldPrice.
            if (bundleAvailableId.equals("FLEXIBLE")) {

                for (BundleCategory category : bundleAvailable.getCategories()) {

                    if (category.getIdBundleCategoryType().equals(categoryName)) {
                        for (Bundle bundle : category.getBundles()) {
                            int size = bundle.getSize();
                            if (size == bundleSize) {
                                return bundle.getRecurrentPrice();
                            }
                        }
                    }
                }
            }
        }
        return 0;
    }

    /*
        selects the current, starting and end date for the checking if an bindingperiod extension is possible with an active subscription
     */
    public Date[] getStartingAndEndDateOfExtension(String id) {
        // The result holds the start at [0] and the end at [1]. Both entries stay null when no
        // binding period has this id. The loop does not stop at a match, so with duplicate ids the
        // last one decides.
        Date startDate = null;
        Date endDate = null;
        Date[] dates = new Date[2];

        for (BindingPeriod bindingPeriod : bindingPeriods) {

            if (bindingPeriod.getId().equals(id)) {

                startDate = bindingPeriod.getStartDate();
                endDate = bindingPeriod.getEndDate();

                Date currentDate = new Date();

                // set starting date
                if (startDate != null) {
                    // A start in the past means the extension starts now. Otherwise it starts at
                    // the period's end date, which may be null.
                    boolean b = startDate.before(currentDate);
                    if (b) {
                        dates[0] = currentDate;
                    } else {
                        dates[0] = endDate;
                    }
                } else {
                    dates[0] = currentDate;
                }

                // set end date, one year period binddate
                DateTime dateTime = new DateTime();
                // The default end is one year from now.
                DateTime dateTimeOneYearPeriod = dateTime.plusYears(1);
                if (endDate != null) {
                    // An end date still ahead moves the extension end to one year after it, e.g.
                    // an end date one month away gives an end thirteen months away.
                    final boolean deadlineAfterEndPeriodEnds = (endDate.after(currentDate));
                    if (deadlineAfterEndPeriodEnds) {
                        DateTime jodaEndDate = new DateTime(endDate);
                        Date dateOneYearFromEndDate = jodaEndDate.plusYears(1).toDate();
                        dates[1] = dateOneYearFromEndDate;
                    } else {
                        dates[1] = dateTimeOneYearPeriod.toDate();
                    }
                } else {
                    dates[1] = dateTimeOneYearPeriod.toDate();
                }

                if (endDate == null || startDate == null) {
                    // With either date missing, the values set above are returned as they are.
                    continue; // skip and check the next bindingpreiod model
                }

                //check if starting date is before current date
                boolean startingDateIsBeforeCurrentDate = startDate.before(currentDate);
                if (startingDateIsBeforeCurrentDate) {
                    dates[0] = currentDate;
                } else {
                    dates[0] = endDate;
                }

            }

        }

        return dates;
    }

    public String getSubscribedBindingPeriodId() {
        // Returns the first subscribed period's id, or null when none is subscribed.
        ArrayList<BindingPeriod> bindingPeriods = this.getBindingPeriods();
        for (BindingPeriod bindingPeriod : bindingPeriods) {
            if (bindingPeriod.isSubscribed()) {
                return bindingPeriod.getId();
            }
        }
        return null;
    }

}
