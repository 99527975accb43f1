/*
 * Declares an interface of getters and setters over String, int, long, boolean and Date values,
 * with no default methods, so implementers supply every body.
 */
package io.realm;

import java.util.Date;

/**
 * Has no constants or default methods; every method is abstract.
 */
public interface o2_2 {

    String A();
    void B(String value);
    String D();
    void E0(int value);
    boolean F0();
    String H();
    long H4();
    void I(String value);
    void K(String value);
    void L1(boolean value);
    void M(String value);
    String P2();
    String Q();
    void Q4(String value);
    Date R();
    void S(String value);
    void S0(long value);
    void S1(String value);
    void U(Date value);
    String V1();
    void Y(int value);
    String Z();
    int c0();
    String d0();
    void g(String value);
    String h2();
    void h5(String value);
    void k(String value);
    String l();
    String m();
    String n();
    void o(String value);
    void p(String value);
    void q(String value);
    String r();
    String t();
    String u3();
    void v(String value);
    int v4();
    void w(String value);
    void x(Date value);
    void x2(String value);
    Date y();
    String z();
}
