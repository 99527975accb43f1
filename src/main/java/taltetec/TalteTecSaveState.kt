/*
 * The save outcome: INIT by default, then SUCCESS or FAILED.
 */
package taltetec

enum class TalteTecSaveState {
    INIT,
    SUCCESS,
    FAILED,
}
