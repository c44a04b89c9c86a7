package nl.melbelia.mijnsimyo.model.postpaid.subscription;

import java.util.ArrayList;
import java.util.LinkedHashMap;

/**
 * Model to decode data from BundleAvailable
 */
public class BundleAvailable {

    private String bindingPeriodId;
    private ArrayList<BundleCategory> categories;

    /**
     * Constructor
     * @param bindingPeriodId ID of the Bindingperiod
     */
    public BundleAvailable(String bindingPeriodId){
        this.bindingPeriodId = bindingPeriodId;
    }

    /**
     * Bindingperid + BundleCategory
     * @return ID of The Bundelcategory relevant for the Bindingperid
     */
    public String getBindingPeriodId() { return bindingPeriodId; }

    /**
     * Get lists of Bundelscategories
     * @return Bundles
     */
    public ArrayList<BundleCategory> getCategories() {
        return categories;
    }

    /***
     * Set list of bundle categories
     * @param categories Bundles
     */
    public void setCategories(ArrayList<BundleCategory> categories) {
        this.categories = categories;
    }

    /**
     * Get all available bundles by category id
     * @param idCategory name of the category of Bundles
     * @return nmap of The displayed title (key) and a float value (price)
     */
    public LinkedHashMap<String,Float> getAllPricesForCategory(String idCategory){
        LinkedHashMap<String,Float> prices = new LinkedHashMap<>();
        // categories must be set before this runs. Matching ignores case. When several categories
        // match, the last one's map wins; with no match the result is empty.
        for(BundleCategory bundleCategory:categories){
            if(bundleCategory.getIdBundleCategoryType().equalsIgnoreCase(idCategory))
                prices = bundleCategory.getAllPricesForBundles();
        }
        return prices;
    }

    /**
     * Get the price for an Bundle
     * @param idCategory Category ID of bundle
     * @param titleDescr Displayed Title of Bundles
     * @return Price of the bundle as a string
     */
    public String getPriceForBundle(String idCategory, String titleDescr){
        // Returns the first matching category's answer, which is "" when no bundle matches; null
        // means no category matched.
        for(BundleCategory bundleCategory:categories){
            if(bundleCategory.getIdBundleCategoryType().equalsIgnoreCase(idCategory))
                return bundleCategory.getPriceForBundle(titleDescr);
        }
        return null;
    }
}
