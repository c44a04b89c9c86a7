package nl.melbelia.mijnsimyo.model.postpaid.subscription;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.LinkedHashMap;

/**
 * Model to decode data from BundleCategory
 */
public class BundleCategory implements Comparable<BundleCategory> {
    private String idBundleCategoryType;
    private ArrayList<Bundle> bundles;
    private int order;

    /**
     * Constructor
     * @param idBundleCategoryType ID of the Bundlecategory
     */
    public BundleCategory(String idBundleCategoryType){
        this.idBundleCategoryType=idBundleCategoryType;
    }

    //Getters & Setter

    /**
     * Get the ID of The BundleCategory
     * @return Id of Bundelcategory
     */
    public String getIdBundleCategoryType() {
        return idBundleCategoryType;
    }

    /**
     * Get Bundles in category
     * @return List of Bundles
     */
    public ArrayList<Bundle> getBundles() {
        return bundles;
    }

    /**
     * Set Bundles to category
     * @param bundles to set
     */
    public void setBundles(ArrayList<Bundle> bundles) {
        this.bundles = bundles;
    }

    /**
     * Return the order
     * @return order (int)
     */
    public int getOrder(){
        return order;
    }

    /**
     * set Ordering of the BundleCategory
     * @param order (int)
     */
    public void setOrder(int order){
        this.order=order;
    }

    /**
     * Get a list of all the Bundles and their price
     * @return nmap of The displayed title (key) and a float value (price)
     */
    public LinkedHashMap<String,Float> getAllPricesForBundles(){
        LinkedHashMap<String,Float> result = new LinkedHashMap<>();
        // Keeps the first bundle for each display text, in list order. Later bundles with the same
        // text are dropped, as are free and unavailable ones.
        for (Bundle bundle:bundles) {
            if (!result.containsKey(bundle.getTitleAndDescription())
                    && !bundle.isZeroBundle() && bundle.isAvailable())
                result.put(bundle.getTitleAndDescription(), bundle.getBundlePrice());
        }
        return result;
    }

    /**
     * Get the price for the chosen bundle
     * @param titleDescr Displayed title and discription made from a bundle
     * @return The price of the bundle in a String
     */
    public String getPriceForBundle(String titleDescr){
        for (Bundle bundle:bundles){
            if (bundle.getTitleAndDescription().equalsIgnoreCase(titleDescr)){
                // Matches the first bundle by display text, ignoring case, including free or
                // unavailable ones that the price list skips.
                String s = formatFloatWithDash(bundle.getBundlePrice());
                // check for gratis data
                if (bundle.getGratisSize() != 0){
                    // The gratis amount is appended as HTML, so the result must be shown in a view
                    // that renders markup. E.g. price 7.5 with 500 gratis gives "€ 7,50" followed
                    // by the "+ 500 MB gratis" lines.
                    s = s+String.format("<br><font color=\"#FF660D\"><small><b>+ %s MB<br>gratis</b></small></font>", bundle.getGratisSize());
                }
                return s;
            }
        }
        return "";
    }

    /**
     * Format the float to a cleaner looking string with proper number
     * @param n float to format in pretty way
     * @return string
     */
    public static String formatFloatWithDash(float n) {
        // Negative prices print as "-". Whole amounts print as "€ 10,-"; others get exactly two
        // decimals after a comma, e.g. 7.5f gives "€ 7,50". The grouping separator still follows
        // the default locale.
        if(n >= 0) {
            int valueIntPart = (int) n;
            if(n - valueIntPart == 0) {
                return "\u20AC" + " " + valueIntPart + ",-";
            } else {
                DecimalFormat decimalFormat = new DecimalFormat();
                decimalFormat.setMinimumFractionDigits(2);
                decimalFormat.setMaximumFractionDigits(2);
                DecimalFormatSymbols symbols = new DecimalFormatSymbols();
                symbols.setDecimalSeparator(',');
                decimalFormat.setDecimalFormatSymbols(symbols);
                return "\u20AC" + " " + decimalFormat.format(n);
            }
        }
        else {
            return "-";
        }
    }

    /**
     * Sorts categories by ascending order value.
     */
    @Override
    public int compareTo(BundleCategory bundlecategory){

        int compareOrder = bundlecategory.getOrder();
        return  this.order - compareOrder;
    }
}
