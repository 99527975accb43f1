package io.realm;

import net.dorviria.datasource.realm.entity.CardRecord;

/**
 * Accessors for a string, an int and a y0_2 list of CardRecord.
 */
public interface r2_2 {
    void E3(int value);

    y0_2<CardRecord> N();

    int U0();

    void W(y0_2<CardRecord> value);

    String a();

    void b(String value);
}
