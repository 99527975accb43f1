/*
 * Declares matching getter and setter pairs for four string values, one long value and one boolean
 * value, with no logic of its own.
 */
package io.realm;

public interface ProxyAccessors {

    String getStringValue1();

    void setLongValue1(long value);
    String getStringValue2();

    String getStringValue3();

    void setStringValue1(String value);
    void setBooleanValue1(boolean value);
    void setStringValue2(String value);

    boolean getBooleanValue1();

    long getLongValue1();

    void setStringValue3(String value);
    String getStringValue4();

    void setStringValue4(String value);
}
