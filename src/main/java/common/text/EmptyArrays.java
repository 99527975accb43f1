/*
 * Shared zero-length Object and String arrays, created once at class load.
 */
package common.text;

public final class EmptyArrays {
    public static final Object[] emptyObjects = new Object[0];
    public static final String[] emptyStrings = new String[0];
}
