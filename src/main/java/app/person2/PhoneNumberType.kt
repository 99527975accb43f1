/*
 * Phone number kinds on a person's card details. Each kind ties the string resource for its label
 * to the action log id recorded for it.
 */
package app.person2

import androidx.annotation.StringRes
import net.dorviria.R
import net.dorviria.domain.actionlog.ActionId

enum class PhoneNumberType(@StringRes val title: Int, val actionId: ActionId) {
    COMPANY(R.string.people_details_card_date_phone_number_1, ActionId(999020031)),
    DIRECT(R.string.people_details_card_date_phone_number_4, ActionId(999020032)),
    DEPARTMENT(R.string.people_details_card_date_phone_number_3, ActionId(999020033)),
    MOBILE(R.string.people_details_card_date_phone_number_2, ActionId(999020034))
}
