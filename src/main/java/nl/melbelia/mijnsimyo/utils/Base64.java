package nl.melbelia.mijnsimyo.utils;

import java.nio.charset.StandardCharsets;

/**
 * Base64 text to bytes and back. Only the standard alphabet with padding is written; decoding
 * skips line breaks and other characters outside the alphabet. The options argument is kept for
 * the callers, which always pass NO_OPTIONS.
 */
public final class Base64 {

    public static final int NO_OPTIONS = 0;

    private Base64() {
    }

    public static String encodeBytes(byte[] source, int options) {
        return java.util.Base64.getEncoder().encodeToString(source);
    }

    /**
     * Throws IllegalArgumentException when the text has a wrong length or padding.
     */
    public static byte[] decode(String source, int options) {
        return java.util.Base64.getMimeDecoder().decode(source.getBytes(StandardCharsets.US_ASCII));
    }
}
