/*
 * Enum with a single constant, CHECK_SAME_VALUES_BEFORE_SET, and no other members.
 */
package io.realm;

public enum b0_2 {
    CHECK_SAME_VALUES_BEFORE_SET
}
