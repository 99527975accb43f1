/*
 * Declares accessors for strings, booleans, ints, longs, y0_2 lists of PostCard, PostRef and
 * PostTarget, and single Notification2, CardRecord and PersonProfile references. Each value type
 * appears in as many getters as setters, but names do not pair them; only the types link a pair,
 * such as X3 returning and B0 taking y0_2<PostCard>.
 */
package io.realm;

import app.model.Notification2;
import app.model.PostCard;
import app.model.PostRef;
import app.model.PostTarget;
import net.dorviria.datasource.realm.entity.CardRecord;
import net.dorviria.datasource.realm.entity.PersonProfile;

public interface k5_2 {
    void B0(y0_2<PostCard> value);

    void D0(boolean value);

    String F2();

    void F3(boolean value);

    void G2(Notification2 value);

    void H3(long value);

    long J();

    long J2();

    int J4();

    void K2(long value);

    CardRecord O1();

    void O4(int value);

    void P4(y0_2<PostRef> value);

    void Q3(y0_2<PostTarget> value);

    void R1(PersonProfile value);

    boolean S4();

    void T(long value);

    void U2(int value);

    int W4();

    y0_2<PostCard> X3();

    int Y0();

    Notification2 Y3();

    boolean a2();

    void b4(String value);

    long b5();

    int c();

    PersonProfile e3();

    long e5();

    int g2();

    y0_2<PostRef> g5();

    void h(int value);

    void j(String value);

    void j4(int value);

    y0_2<PostTarget> l4();

    void p3(int value);

    void r1(long value);

    String s();

    void t2(CardRecord value);
}
