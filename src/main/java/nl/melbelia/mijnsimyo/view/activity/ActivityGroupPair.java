package nl.melbelia.mijnsimyo.view.activity;

/**
 * The base class to extend activities headers from
 */
public class ActivityGroupPair {

    /**
     * Lets the adapter pick the subclass cast without instanceof. Subclasses set it in their
     * constructor.
     */
    public enum ListGroupType {
        UNDEFINED,
        MONTH_YEAR_GROUP,
        PRIORITY_GROUP
    }

    /**
     * The group type.
     */
    public ListGroupType type = ListGroupType.UNDEFINED;
}
