/*
 * Holds one string constant used as a remote config parameter key.
 */
package nl.melbelia.mijnsimyo.abtesting;

public final class ABTestingKeys {

    public static final String POC_EVENT_NAME = "poc_event_name";
}
