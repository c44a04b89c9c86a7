package nl.melbelia.mijnsimyo.model.postpaid.subscription;

import java.util.Date;
import java.util.HashMap;

/**
 * Model to decode data from BindingPeriod
 */
public class BindingPeriod{
    /**
     * Key is a USP id, value is true when that USP is subscribed. The map is kept by reference, so
     * changes made through the getter reach this object.
     */
    private HashMap<Integer,Boolean> bindingPeriodUSPs;
    private String id, title, description;
    private Date startDate, endDate;
    private boolean subscribed, available, blocked;

    /**
     * Constructor
     * @param id Id of Bindingperiod
     * @param title Title of Bindingperiod
     * @param description Description of Bindingperiod
     * @param subscribed Subscription status
     * @param available Availability status
     * @param blocked Blocked status
     */
    public BindingPeriod(String id, String title, String description,
                         boolean subscribed, boolean available, boolean blocked){
        this.id=id;
        this.title=title;
        // Description is stored lower-cased, so a null description throws here. Callers comparing
        // it must use lower case or ignore case.
        this.description=description.toLowerCase();
        this.subscribed=subscribed;
        this.available=available;
        this.blocked=blocked;
    }

    /**
     * Airtime Start date of Bindingperiod
     * @param startDate Start Date
     */
    public void setStartDate(Date startDate){
        // Start and end dates stay null until set. SubscriptionDataModel treats a null on either
        // side as a missing date when it computes extension dates.
        this.startDate = startDate;
    }

    /**
     * Airtime End Date of Bindingperiod
     * @param endDate End Date
     */
    public void setEndDate(Date endDate){
        this.endDate = endDate;
    }

    /**
     * USPs related to Bindingperiod
     * @param bindingPeriodUSPs HashMap. key is the id of The USP, value: True if subscribed
     */
    public void setBindingPeriodUSPs(HashMap<Integer,Boolean> bindingPeriodUSPs){
        this.bindingPeriodUSPs=bindingPeriodUSPs;
    }

    /**
     * Get USP Hashmap
     * @return HashMap. key is the id of The USP, value: True if subscribed
     */
    public HashMap<Integer,Boolean> getBindingPeriodUSPs(){
        return bindingPeriodUSPs;
    }

    /**
     * Bindingperiod ID
     * @return Bindnigperiod ID
     */
    public String getId() {
        return id;
    }

    /**
     * Bindingperiod Title
     * @return Title of Bindingperiod
     */
    public String getTitle() {
        return title;
    }

    /**
     * Description (Mainly number of months)
     * @return Description
     */
    public String getDescription() {
        return description;
    }

    /**
     * Subscription status
     * @return True is subscribed
     */
    public boolean isSubscribed() {
        return subscribed;
    }

    /**
     * Availability Status
     * @return True is availble
     */
    public boolean isAvailable() {
        return available;
    }

    /**
     * Blocked status
     * @return True is blocked
     */
    public boolean isBlocked() {
        return blocked;
    }

    /**
     * Set Availability
     * @param available fals is not available
     */
    public void setAvailable(boolean available) {
        this.available = available;
    }

    /**
     * Set Subscription status
     * @param subscribed to set
     */
    public void setSubscribed(boolean subscribed) { this.subscribed = subscribed; }

    /**
     * Set blocked status
     * @param blocked to set
     */
    public void setBlocked(boolean blocked) {this.blocked = blocked;}

    /**
     * Get Start date
     * @return start date
     */
    public Date getStartDate() {
        return startDate;
    }

    /**
     * Empty constructor
     */
    public BindingPeriod(){}

    /**
     * Get end date
     * @return enddate
     */
    public Date getEndDate() {
        return endDate;
    }
}
