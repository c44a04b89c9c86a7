/*
 * Integer codes for bundle kinds, where 0 means no kind has been set.
 */
package nl.melbelia.mijnsimyo.model.common;

public class BundleTypes {
    public static final int UNDEFINED = 0;

    public static final int INTERNET = 1;
    public static final int SMS = 2;
    public static final int MOBILE = 3;
}
