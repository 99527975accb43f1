/*
 * Two reset hooks; SettingResetActions implements both by setting writeState to INITIAL.
 */
package talmerel

interface SettingCallbacks {
    fun onReset()
    fun onResetAll()
}
