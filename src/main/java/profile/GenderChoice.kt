/*
 * Lists the gender options on a profile, each with a domain Gender and an index, and turns each
 * option into a localized label.
 */
package profile

import android.content.Context
import net.dorviria.R

enum class GenderChoice(val gender: Gender?, val index: Int) {
    MALE(Gender.MALE, 0),
    FEMALE(Gender.FEMALE, 1),
    /**
     * UNSET has no Gender and index -1, which lies outside the 0 and 1 used by the set choices.
     */
    UNSET(null, -1);

    companion object

    fun isUnSet(): Boolean = this == UNSET

    fun toText(context: Context): String {
        return when (this) {
            GenderChoice.FEMALE -> context.resources.getString(R.string.profile_item_sex_woman)
            GenderChoice.MALE -> context.resources.getString(R.string.profile_item_sex_man)
            GenderChoice.UNSET -> context.getString(R.string.common_unset_placeholder)
        }
    }
}
