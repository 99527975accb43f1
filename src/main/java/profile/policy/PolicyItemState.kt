/*
 * Models what a policy screen row shows: one profile item, a titled group of items, or nothing.
 */
package profile.policy

import androidx.annotation.StringRes

sealed class PolicyItemState {
    class SingleItem(val itemKey: ProfileItemKey) : PolicyItemState()
    class ItemList(
        @StringRes val titleResId: Int,
        val itemKeys: List<ProfileItemKey>
    ) : PolicyItemState()
    object Empty : PolicyItemState()
}
