package nl.melbelia.mijnsimyo.model.common.customer_service;

/**
 * The contact form a user sends to customer service: the kind of request, the chosen enquiry
 * category, whether the sender is a customer, and the sender's details and message.
 */
public class ContactForumModel {
    private String type;
    private int categoryId;
    private String categoryName;
    private boolean isCustomer;
    private String name;
    private String email;
    private String phoneNumber;
    private String content;

    public ContactForumModel(String type, int categoryId, String categoryName, boolean isCustomer,
                             String name, String email, String phoneNumber, String content) {
        this.type = type;
        this.categoryId = categoryId;
        this.categoryName = categoryName;
        this.isCustomer = isCustomer;
        this.name = name;
        this.email = email;
        this.phoneNumber = phoneNumber;
        this.content = content;
    }

    public String getType() {
        return type;
    }

    public int getCategoryId() {
        return categoryId;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public boolean isCustomer() {
        return isCustomer;
    }

    public String getName() {
        return name;
    }

    public String getEmail() {
        return email;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public String getContent() {
        return content;
    }
}
