package nl.melbelia.mijnsimyo.model.postpaid.subscription;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Model to decode an item row from a bundle summary dialog fragment
 */
public class BundleSummaryRow implements Parcelable {

    private String idBundle;
    private String category;
    private String text;
    private float price;
    private boolean isDirectActivation;
    private boolean isUnavailable;
    private boolean isMandatoryCategory;

    /**
     * Constructor
     */
    public BundleSummaryRow(){}

    /**
     * Constructor
     */
    private BundleSummaryRow(Parcel parcel){
        // Fields are read in exactly the order writeToParcel writes them: id, text, price, three
        // flag bytes, then category. Changing one side without the other mixes up values.
        idBundle = parcel.readString();
        text = parcel.readString();
        price = parcel.readFloat();
        // Each flag is one byte, 1 for true and 0 for false; any non-zero byte reads as true.
        isDirectActivation = parcel.readByte() != 0;
        isUnavailable = parcel.readByte() != 0;
        isMandatoryCategory = parcel.readByte() != 0;
        category = parcel.readString();
    }

    /**
     * Get the ID of the bundle
     * @return String ID of the bundle
     */
    public String getIdBundle() {
        return idBundle;
    }

    /**
     * Get the Text of the bundle (Displayed Correctly)
     * @return String Text
     */
    public String getText() {
        return text;
    }

    /**
     * Get the price of the bundle
     * @return float price
     */
    public float getPrice() {
        return price;
    }

    /**
     * Set the ID of the Bundle
     * @param idBundle String to set
     */
    public void setIdBundle(String idBundle) {
        this.idBundle = idBundle;
    }

    /**
     * get Bundle category
     * @return String
     */
    public String getCategory() {
        return category;
    }

    /**
     * Set Bundle category
     * @param category String to set
     */
    public void setCategory(String category) {
        this.category = category;
    }

    /**
     * Set displayed text
     * @param text Displayed text to set
     */
    public void setText(String text) {
        this.text = text;
    }

    /**
     * Set Price
     * @param price of Bundle item
     */
    public void setPrice(float price) {
        this.price = price;
    }

    /**
     * Check for direct Activation
     * @return status direect Activation
     */
    public boolean isDirectActivation() {
        return isDirectActivation;
    }

    /**
     * Set direct Activation Status
     * @param directActivation status to set
     */
    public void setDirectActivation(boolean directActivation) {
        isDirectActivation = directActivation;
    }

    /**
     * Check if current bundle is not Unavailable
     * @return Unavailable status
     */
    public boolean isUnavailable() {
        return isUnavailable;
    }

    /**
     * Set Unavailable Status
     * @param unavailable status to set
     */
    public void setUnavailable(boolean unavailable) {
        isUnavailable = unavailable;
    }

    /**
     * Check if category is mandatory
     * @return mandatory Category status
     */
    public boolean isMandatoryCategory() {
        return isMandatoryCategory;
    }

    /**
     * Set the status of the category as mandatory
     * @param mandatoryCategory status to set
     */
    public void setMandatoryCategory(boolean mandatoryCategory) {
        isMandatoryCategory = mandatoryCategory;
    }

    @Override
    public boolean equals(Object s){
        if (s == null) {
            return false;
        }
        return s.equals(idBundle);
    }

    @Override
    public int hashCode() {
        return idBundle != null ? idBundle.hashCode() : 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Keep this order in step with the Parcel constructor. Category comes last, though it is
        // declared second.
        dest.writeString(idBundle);
        dest.writeString(text);
        dest.writeFloat(price);
        dest.writeByte((byte) (isDirectActivation ? 1 : 0));
        dest.writeByte((byte) (isUnavailable ? 1 : 0));
        dest.writeByte((byte) (isMandatoryCategory ? 1 : 0));
        dest.writeString(category);
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so no special contents are reported.
        return 0;
    }

    public static final Parcelable.Creator<BundleSummaryRow> CREATOR
            = new Parcelable.Creator<BundleSummaryRow>() {
        public BundleSummaryRow createFromParcel(Parcel in) {
            return new BundleSummaryRow(in);
        }

        // Used by Parcel to build typed arrays; the entries start out null.
        public BundleSummaryRow[] newArray(int size) {
            return new BundleSummaryRow[size];
        }
    };
}
