/*
 * Declares a text string and an integer count, each with getter and setter.
 */
package io.realm;

public interface g3_2 {

    String getText();

    void setText(String text);

    int getCount();

    void setCount(int count);
}
