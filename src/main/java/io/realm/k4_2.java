/*
 * Declares getters and setters for two strings, a boolean, two ints and a y0_2 list of
 * RealmTimestampedLabel, one getter per setter of each type.
 */
package io.realm;

import app.model.RealmTimestampedLabel;

public interface k4_2 {
    String O();

    void V(String value);

    String a();

    void a1(boolean value);

    void b(String value);

    int c();

    void h(int value);

    int l2();

    y0_2<RealmTimestampedLabel> n3();

    void n4(int value);

    boolean x0();

    void z1(y0_2<RealmTimestampedLabel> value);
}
