/*
 * Feeds c_2 fixed pairs and compares what it returns with expected values that the test computes
 * from score(), to within 1e-15.
 */
package com.startapp.a;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

/** c_2 low-pass filters its inputs and blends their weighted logistic scores as its comments say. */
public class SmootherTest {
    /**
     * A logistic curve in x, shifted by its value at x = 0 and rescaled, so score(0, mid, width)
     * is exactly 0 and a large x tends to 1.
     */
    private static double score(double x, double mid, double width) {
        double floor = 1 / (1 + Math.exp(mid / width));
        return (1 / (1 + Math.exp(-(x - mid) / width)) - floor) / (1 - floor);
    }

    @Test
    public void inputsMoveFivePercentAndTheOutputKeeps99Point95Percent() {
        c_2 s = new c_2();
        s.a(0, 0);
        assertEquals(0, s.a(), 0); // zero input scores zero
        s.a(10, 1);
        double x = 0.5, y = 0.05; // 5% of the way from 0 towards 10 and 1
        double first = 0.0005 * (0.4 * score(x, 8, 2) + 0.2 * score(y, 0.2, 20));
        assertEquals(first, s.a(), 1e-15);
        s.a(10, 1);
        // After the second feed, x = 0.95 * 0.5 + 0.5 = 0.975 and y = 0.95 * 0.05 + 0.05 = 0.0975.
        x = 0.95 * x + 0.5;
        y = 0.95 * y + 0.05;
        assertEquals(0.9995 * first + 0.0005 * (0.4 * score(x, 8, 2) + 0.2 * score(y, 0.2, 20)), s.a(), 1e-15);
    }
}
