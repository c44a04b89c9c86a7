package nl.melbelia.mijnsimyo.view.widgets;

/**
 * Implementations may leave startAnimation empty; TileWidgetCosts animates inside setValue.
 */
public interface Widget {
    // Starts the animations in the UI
    void startAnimation();

}
