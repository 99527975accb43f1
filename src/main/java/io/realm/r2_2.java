package io.realm;

import net.dorviria.datasource.realm.entity.CardRecord;

/**
 * Accessors for a string, an int and a RealmList of CardRecord.
 */
public interface r2_2 {
    void E3(int value);

    RealmList<?> N();

    int U0();

    void W(RealmList<?> value);

    String a();

    void b(String value);
}
