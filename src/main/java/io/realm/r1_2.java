/*
 * Declares paired methods. Those without parameters return a MemberEntity, a RealmStamp, a y0_2
 * list of MemberEntity or LabelEntity, a String, an int, a long or a boolean. Each void method
 * takes a single value of one of these types.
 */
package io.realm;

import net.dorviria.datasource.realm.entity.LabelEntity;
import net.dorviria.datasource.realm.entity.MemberEntity;
import net.dorviria.datasource.realm.entity.RealmStamp;

public interface r1_2 {
    MemberEntity A0();

    int A1();

    void A2(String value);

    void C3(y0_2<LabelEntity> value);

    void D1(RealmStamp value);

    void D2(MemberEntity value);

    int E();

    void F(int value);

    long J();

    void T(long value);

    String U4();

    String Y2();

    String a();

    void b(String value);

    boolean c5();

    int d();

    void e(int value);

    RealmStamp g3();

    y0_2<MemberEntity> i3();

    void j1(boolean value);

    void k0(y0_2<MemberEntity> value);

    void m2(int value);

    void n1(String value);

    y0_2<LabelEntity> r0();
}
