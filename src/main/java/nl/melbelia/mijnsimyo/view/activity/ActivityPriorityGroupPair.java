/*
 * A header group with a fixed title, typed PRIORITY_GROUP so the adapter styles it apart from
 * month headers.
 */
package nl.melbelia.mijnsimyo.view.activity;

public class ActivityPriorityGroupPair extends ActivityGroupPair {
    private String title;

    public ActivityPriorityGroupPair(String title) {
        this.title = title;
        this.type = ListGroupType.PRIORITY_GROUP;
    }

    public String getTitle() {
        return this.title;
    }
}
