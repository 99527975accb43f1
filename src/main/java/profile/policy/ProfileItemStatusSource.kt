/*
 * Supplies the observable status state for a given profile item.
 */
package profile.policy

interface ProfileItemStatusSource {
    fun getStatusFlow(itemKey: ProfileItemKey): TalneNixItemProvider
}
