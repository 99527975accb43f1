/*
 * Declares twelve getters and twelve void setters whose types match one for one: five long, five
 * String, one int and one boolean on each side.
 */
package io.realm;

public interface e3_2 {
    void A4(String value);

    long C2();

    long F1();

    void G3(long value);

    void H0(long value);

    String H2();

    long J3();

    void L3(long value);

    void M0(String value);

    long O2();

    long O3();

    String Q2();

    void X0(long value);

    int c();

    String c2();

    void c4(boolean value);

    void f1(long value);

    void g0(String value);

    void h(int value);

    void m3(String value);

    void p0(String value);

    String p4();

    boolean s0();

    String z3();
}
