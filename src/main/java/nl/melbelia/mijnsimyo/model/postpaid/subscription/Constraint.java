package nl.melbelia.mijnsimyo.model.postpaid.subscription;

/**
 * A required or excluding constraint of a bundle: the message to show, with the category ids and
 * bundle ids it names. Categories and bundles stay null when the response has none.
 */
public class Constraint {

    private String message;
    private String[] categories;
    private String[] bundles;

    public void setMessage(String message) {
        this.message = message;
    }

    public void setCategories(String[] categories) {
        this.categories = categories;
    }

    public void setBundles(String[] bundles) {
        this.bundles = bundles;
    }
}
