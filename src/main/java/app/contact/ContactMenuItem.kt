/*
 * Tab kinds of the contact menu, each tied to the string resource for its label.
 */
package app.contact

import androidx.annotation.StringRes
import net.dorviria.R

/**
 * コンタクトメニューに並ぶタブの種類
 *
 * @param displayNameResId 表示名の文言の resId
 */
enum class ContactMenuItem(@StringRes val displayNameResId: Int) {
    EXCHANGED_PERSON(R.string.contact_menu_title),
    SHARED_PERSON(R.string.contact_menu_team_title),
    COMPANY(R.string.company_list_menu_title);

    /**
     * Value equals the declaration position, so EXCHANGED_PERSON is 0 and COMPANY is 2; reordering
     * the entries changes every value.
     */
    val value: Int = ordinal

    companion object
}
