/*
 * Declares typed accessors for an EntityMeta, a single MessageEntity, MemberEntity and
 * MessageEntity lists, and several string, int, long and boolean values. Implementing classes
 * expose all of these through one interface, so callers can read and replace the values without
 * depending on how they are stored.
 */
package io.realm;

import net.dorviria.datasource.realm.entity.EntityMeta;
import net.dorviria.datasource.realm.entity.MemberEntity;
import net.dorviria.datasource.realm.entity.MessageEntity;

public interface t1_2 {
    void E2(String value);

    int G0();

    void G4(int value);

    EntityMeta I0();

    void I1(y0_2<MemberEntity> value);

    void I2(int value);

    void J1(long value);

    int K4();

    void L4(int value);

    y0_2<MemberEntity> O0();

    void S2(int value);

    boolean T2();

    int V2();

    String X4();

    void Z0(y0_2<MessageEntity> value);

    long a();

    String c1();

    y0_2<MessageEntity> c3();

    int d();

    void d3(y0_2<MessageEntity> value);

    void e(int value);

    void e2(String value);

    void f(long value);

    String f0();

    void i(String value);

    void k3(String value);

    y0_2<MessageEntity> l0();

    void m0(EntityMeta value);

    void o4(MessageEntity value);

    long t4();

    String u();

    MessageEntity w0();

    void w4(boolean value);

    int x1();
}
