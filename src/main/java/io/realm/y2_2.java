/*
 * Declares fourteen accessors without bodies: five return String, five take a String, two return
 * Date and two take a Date.
 */
package io.realm;

import java.util.Date;

public interface y2_2 {

    void B2(String value);

    String C1();

    String N3();

    Date R();

    void U(Date value);

    String Y4();

    String a();

    void b(String value);

    String c();

    void f3(String value);

    void x(Date value);

    Date y();

    void y4(String value);

    void z0(String value);

}
