/*
 * Declares accessors for a RealmSummaryItem list and for string, int and boolean values, so
 * callers stay independent of how these are stored.
 */
package io.realm;

import app.model.RealmSummaryItem;

public interface s4_2 {
    void I3(String value);

    void L0(boolean value);

    y0_2<RealmSummaryItem> N();

    boolean N1();

    void W(y0_2<RealmSummaryItem> value);

    void a3(int value);

    String i0();

    void j(String value);

    int o3();

    String s();
}
