/*
 * Declares the one method through which a screen reports its analytics name.
 */
package nl.melbelia.mijnsimyo.controller.fragments;

public interface AnalyticsTrackable {

    String getAnalyticsScreenName();

}
