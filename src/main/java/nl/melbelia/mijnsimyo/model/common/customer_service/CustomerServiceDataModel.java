package nl.melbelia.mijnsimyo.model.common.customer_service;

import java.util.ArrayList;

/**
 * Customer service data: the FAQ category tree, the last FAQ search result and the enquiry
 * categories of the contact form. The lists start empty, the search result starts null.
 */
public class CustomerServiceDataModel {
    private ArrayList<SubCategory> faqCategories = new ArrayList<>();
    private ArrayList<Item> faqSearchResult;
    private ArrayList<EnquiryCategory> enquiryCategories = new ArrayList<>();

    public ArrayList<SubCategory> getFAQCategories() {
        return faqCategories;
    }

    public void setFAQCategories(ArrayList<SubCategory> faqCategories) {
        this.faqCategories = faqCategories;
    }

    public ArrayList<Item> getFAQSearchResult() {
        return faqSearchResult;
    }

    public void setFAQSearchresult(ArrayList<Item> faqSearchResult) {
        this.faqSearchResult = faqSearchResult;
    }

    public ArrayList<EnquiryCategory> getEnquiryCategories() {
        return enquiryCategories;
    }

    public void setEnquiryCategories(ArrayList<EnquiryCategory> enquiryCategories) {
        this.enquiryCategories = enquiryCategories;
    }

    /**
     * A node of the FAQ tree. A root category has a null parent; subCategories and items start
     * empty, so a category without them can still be listed.
     */
    public static class SubCategory {
        private int id;
        private String name;
        private SubCategory parent;
        private ArrayList<SubCategory> subCategories = new ArrayList<>();
        private ArrayList<Item> items = new ArrayList<>();

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public SubCategory getParent() {
            return parent;
        }

        public void setParent(SubCategory parent) {
            this.parent = parent;
        }

        public ArrayList<SubCategory> getSubCategories() {
            return subCategories;
        }

        public void setSubCategories(ArrayList<SubCategory> subCategories) {
            this.subCategories = subCategories;
        }

        public ArrayList<Item> getItems() {
            return items;
        }

        public void setItems(ArrayList<Item> items) {
            this.items = items;
        }
    }

    /**
     * One FAQ answer: its title and content, the category it belongs to and related answers.
     */
    public static class Item {
        private int id;
        private int subCategoryId;
        private String title;
        private String content;
        private ArrayList<Item> relatedItems = new ArrayList<>();

        public void setId(int id) {
            this.id = id;
        }

        public void setSubCategoryId(int subCategoryId) {
            this.subCategoryId = subCategoryId;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public void setRelatedItems(ArrayList<Item> relatedItems) {
            this.relatedItems = relatedItems;
        }
    }

    /**
     * A topic the user picks in the contact form.
     */
    public static class EnquiryCategory {
        private int id;
        private String name;
        private String description;
        private String createdAt;
        private String updatedAt;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public void setCreatedAt(String createdAt) {
            this.createdAt = createdAt;
        }

        public void setUpdatedAt(String updatedAt) {
            this.updatedAt = updatedAt;
        }
    }
}
