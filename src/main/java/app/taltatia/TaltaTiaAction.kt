/*
 * Lists the card actions a career history item can offer, each tied to its label string resource.
 */
package app.taltatia

import androidx.annotation.StringRes
import net.dorviria.R

enum class TaltaTiaAction(@StringRes val stringRes: Int) {
    EDIT_CARD_INFO(R.string.career_history_edit_card),
    CHANGE_TO_SUB_CARD(R.string.career_history_set_as_current_card),
    CHANGE_TO_PAST_CARD(R.string.career_history_set_as_old_card),
    DELETE_CARD(R.string.career_history_delete_card),
}
