/*
 * Lists four person actions, each paired with one Android string resource id in resourceId.
 */
package app.persondetail

import androidx.annotation.StringRes
import net.dorviria.R

enum class PersonAction(@StringRes val resourceId: Int) {
    DELETE(R.string.people_details_three_point_icon_delete),
    EDIT(R.string.people_details_edit_action_sheet),
    SHARE(R.string.people_details_card_date_eightuser_company_premium_share),
    NOT_SHARE(R.string.people_details_card_date_eightuser_company_premium_not_shared)
}
