/*
 * Keeps exponentially smoothed copies of two inputs and two further terms, and scores each one
 * with e_2.b against a floor computed once from e_2.a. It folds the weighted scores into a slowly
 * moving output that a() returns. State persists across calls, so each result depends on the whole
 * history of inputs.
 */
package com.startapp.a;

import e.f.a.a.a.e_2;

public final class c_2
implements b_2 {
    private static final double FLOOR_X = e_2.a(0.0, 8.0, 2.0);
    private static final double FLOOR_Y = e_2.a(0.0, 0.2, 20.0);
    private static final double FLOOR_GYRO_X = e_2.a(0.0, 0.2, 6.0);
    private static final double FLOOR_GYRO_Y = e_2.a(0.0, 0.4, 5.0);
    private double output = 0.0;
    private double smoothedX = 0.0;
    private double smoothedY = 0.0;
    private double gyroX = 0.0;
    private double gyroY = 0.0;

    // Low-pass filters the inputs, then blends the weighted scores into a slowly moving output
    public final void a(double addX, double addY) {
        double sensorX = addX;
        double sensorY = addY;
        double gyroXFactor = 0.0;
        double gyroYFactor = 0.0;
        double sensorRetention = 0.95;
        // Each smoothed input keeps 95% of its old value. Starting from zero, an input of 10 gives
        // 0.95*0 + 0.05*10 = 0.5.
        double beta = 1.0 - sensorRetention;
        double decayRetention = 0.995;
        double gyroHeuristicWeight = 1.0 - decayRetention;
        double outputRetention = 0.9995;
        this.smoothedX = sensorRetention * this.smoothedX + beta * sensorX;
        this.smoothedY = sensorRetention * this.smoothedY + beta * sensorY;
        this.gyroX = decayRetention * this.gyroX + gyroHeuristicWeight * Math.abs(gyroXFactor);
        this.gyroY = decayRetention * this.gyroY + gyroHeuristicWeight * Math.abs(gyroYFactor);
        // The weights are 2000/5000 and then three of 1000/5000, which give 0.4 + 0.2 + 0.2 + 0.2
        // = 1.0, so the sum is a weighted average of the four scores.
        double weightedSum = e_2.b(this.smoothedX, 8.0, 2.0, FLOOR_X) * 2000.0 / 5000.0;
        weightedSum = e_2.b(this.smoothedY, 0.2, 20.0, FLOOR_Y) * 1000.0 / 5000.0 + weightedSum;
        weightedSum = e_2.b(this.gyroX, 0.2, 6.0, FLOOR_GYRO_X) * 1000.0 / 5000.0 + weightedSum;
        weightedSum = e_2.b(this.gyroY, 0.4, 5.0, FLOOR_GYRO_Y) * 1000.0 / 5000.0 + weightedSum;
        // Only 0.05% of the new sum enters per call, so the output takes thousands of calls to
        // approach a steady value.
        this.output = outputRetention * this.output + (1.0 - outputRetention) * weightedSum;
    }

    @Override
    public final double a() {
        return this.output;
    }
}
