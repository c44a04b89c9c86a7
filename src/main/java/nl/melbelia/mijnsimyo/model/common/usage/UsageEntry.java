package nl.melbelia.mijnsimyo.model.common.usage;

/**
 * One usage or invoice item. The date stays the raw string of the response, value is the amount in
 * unitType and usageType is the code LoadDayUsageTask.parseUsageType gives.
 */
public class UsageEntry {

    /**
     * The unit a value is counted in.
     */
    public enum Units {
        SECONDS,
        BYTES,
        UNITS
    }

    private int usageType;
    private String dateTime;
    private String description;
    private String descriptionLong;
    private float value;
    private Units unitType;
    private float price;

    public UsageEntry(int usageType,
                      String dateTime,
                      String description,
                      String descriptionLong,
                      float value,
                      Units unitType,
                      float price) {
        this.usageType = usageType;
        this.dateTime = dateTime;
        this.description = description;
        this.descriptionLong = descriptionLong;
        this.value = value;
        this.unitType = unitType;
        this.price = price;
    }

    public int getUsageType() {
        return usageType;
    }

    public String getDateTime() {
        return dateTime;
    }

    public String getDescription() {
        return description;
    }

    public String getDescriptionLong() {
        return descriptionLong;
    }

    public float getValue() {
        return value;
    }

    public Units getUnitType() {
        return unitType;
    }

    public float getPrice() {
        return price;
    }
}
