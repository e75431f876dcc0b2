/*
 * Holds one shared zero-length int array, usable wherever an empty int[] is needed.
 */
package app.constants;

public final class IntConstants {
    public static final int[] EMPTY = {};
}
