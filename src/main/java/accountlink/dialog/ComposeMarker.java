/*
 * Declares no members; implementing types only gain this shared type.
 */
package accountlink.dialog;

public interface ComposeMarker {
}
