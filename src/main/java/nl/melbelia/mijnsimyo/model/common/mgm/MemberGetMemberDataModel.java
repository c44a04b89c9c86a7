package nl.melbelia.mijnsimyo.model.common.mgm;

import java.util.ArrayList;

/**
 * Member-get-member data of the user: the generated id, the name shown, the order link to share,
 * the bonus balance and the deals made so far. Filled by LoadMemberGetMemberTask.
 */
public class MemberGetMemberDataModel {
    private String id;
    private String userName;
    private String orderUrl;
    private Balance balance;
    private ArrayList<DealEntry> dealsList = new ArrayList<>();

    public void setId(String id) {
        this.id = id;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getOrderUrl() {
        return orderUrl;
    }

    public void setOrderUrl(String orderUrl) {
        this.orderUrl = orderUrl;
    }

    public Balance getBalance() {
        return balance;
    }

    public void setBalance(Balance balance) {
        this.balance = balance;
    }

    public ArrayList<DealEntry> getDealsList() {
        return dealsList;
    }

    public void setDealsList(ArrayList<DealEntry> dealsList) {
        this.dealsList = dealsList;
    }
}
