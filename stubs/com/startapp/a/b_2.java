// Stand-in for part of the StartApp SDK (com.startapp.a.b, called b_2 here): a score fed pairs of
// readings; c_2 implements it.
package com.startapp.a;

public interface b_2 {
    void a(double x, double y);

    double a();
}
