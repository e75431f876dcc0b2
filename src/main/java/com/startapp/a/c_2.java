package com.startapp.a;

import e.f.a.a.a.e_2;

public final class c_2
implements b_2 {
    private static final double a = e_2.a(0.0, 8.0, 2.0);
    private static final double b = e_2.a(0.0, 0.2, 20.0);
    private static final double c = e_2.a(0.0, 0.2, 6.0);
    private static final double d = e_2.a(0.0, 0.4, 5.0);
    private double i = 0.0;
    private double e_4 = 0.0;
    private double f = 0.0;
    private double g = 0.0;
    private double h = 0.0;

    // Low-pass filters the inputs, then blends the weighted scores into a slowly moving output
    public final void a(double addX, double addY) {
        double sensorX = addX;
        double sensorY = addY;
        double gyroXFactor = 0.0;
        double gyroYFactor = 0.0;
        double sensorRetention = 0.95;
        double beta = 1.0 - sensorRetention;
        double decayRetention = 0.995;
        double gyroHeuristicWeight = 1.0 - decayRetention;
        double outputRetention = 0.9995;
        // Each call moves the smoothed inputs 5% toward the new reading. Starting from 0 with a
        // steady input of 10, the value is 0.5 after one call, with a half-life near 13.5 calls.
        this.e_4 = sensorRetention * this.e_4 + beta * sensorX;
        this.f = sensorRetention * this.f + beta * sensorY;
        this.g = decayRetention * this.g + gyroHeuristicWeight * Math.abs(gyroXFactor);
        this.h = decayRetention * this.h + gyroHeuristicWeight * Math.abs(gyroYFactor);
        // The weights 0.4, 0.2, 0.2 and 0.2 add up to 1, so the sum stays on the scale of a single
        // score.
        double weightedSum = e_2.b(this.e_4, 8.0, 2.0, a) * 2000.0 / 5000.0;
        weightedSum = e_2.b(this.f, 0.2, 20.0, b) * 1000.0 / 5000.0 + weightedSum;
        weightedSum = e_2.b(this.g, 0.2, 6.0, c) * 1000.0 / 5000.0 + weightedSum;
        weightedSum = e_2.b(this.h, 0.4, 5.0, d) * 1000.0 / 5000.0 + weightedSum;
        // The output keeps 99.95% per call, a half-life of about 1386 calls.
        this.i = outputRetention * this.i + (1.0 - outputRetention) * weightedSum;
    }

    @Override
    public final double a() {
        return this.i;
    }
}
