/*
 * Declares three constants, INDEXED, PRIMARY_KEY and REQUIRED, with no fields or methods.
 */
package io.realm;

public enum w_2 {
    INDEXED,
    PRIMARY_KEY,
    REQUIRED
}
