/*
 * Wraps one shared Random, so callers draw indices from a single generator, and offers a
 * StringBuilder shortcut.
 */
package app.util;

import java.util.Random;

/**
 * Small helpers the ad code shares: a random index for picking a house-ad picture, and a
 * StringBuilder started with a given text.
 */
public class RandomHelper {

    private static final Random random = new Random();

    /** A random index from 0 up to, not including, bound. */
    public static int nextInt(int bound) {
        // Throws IllegalArgumentException when bound is zero or negative.
        return random.nextInt(bound);
    }

    public static StringBuilder newBuilder(String start) {
        return new StringBuilder(start);
    }
}
