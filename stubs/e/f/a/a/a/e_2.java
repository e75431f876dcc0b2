// Stand-in for a shrunk helper of the StartApp SDK (e.f.a.a.a.e, called e_2 here): the logistic
// scores com.startapp.a.c_2 uses.
package e.f.a.a.a;

public final class e_2 {
    /** Logistic score of x: 1/2 at mid, rising over a scale of width. */
    public static double a(double x, double mid, double width) {
        return 1.0 / (1.0 + Math.exp(-(x - mid) / width));
    }

    /** The score of x rescaled so that floor maps to 0 and 1 stays 1. */
    public static double b(double x, double mid, double width, double floor) {
        return (a(x, mid, width) - floor) / (1.0 - floor);
    }
}
