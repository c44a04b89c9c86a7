/*
 * Declares an empty public class with no members or behavior.
 */
package nl.melbelia.mijnsimyo.data.model.usage

public class UsageItemExternalSyntheticBackport0 {
}
