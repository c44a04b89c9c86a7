package nl.melbelia.mijnsimyo.model.postpaid.subscription;

/**
 * A unique selling point of the binding periods: its id and the text shown. BindingPeriod tells
 * per id whether the point applies.
 */
public class BindingPeriodUSP {

    private int id;
    private String title;

    public BindingPeriodUSP(int id, String title) {
        this.id = id;
        this.title = title;
    }
}
