/*
 * Defines the kinds of item a scan list can hold: labelled field values, a person header with name
 * and icon, a promotion row with fixed label and icon resources, and an empty placeholder.
 * DetailField maps each card field to its on-screen label string.
 */
package app.card3

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import net.dorviria.R
import net.dorviria.domain.user.UserIcon
import app.scan.status.ScanStatus
import transition.kinds.PromotionTransition as Transition

sealed class ScanItem {
    /**
     * Both subclasses carry a DetailField title and a string value and differ only by type, so a
     * consumer can tell them apart and render them differently.
     */
    sealed class FieldItem(
        val title: DetailField,
    ) : ScanItem() {
        class TextItem(
            title: DetailField,
            val value: String,
        ) : FieldItem(title)

        class ValueItem(
            title: DetailField,
            val value: String,
        ) : FieldItem(title)
    }

    data class PersonInfo(
        val name: String,
        val userIcon: UserIcon,
    ) : ScanItem()

    class PromotionItem(
        val promotion: Transition,
    ) : ScanItem() {
        /**
         * Label and icon are the same for every instance; only the transition varies.
         */
        @StringRes
        val labelResId: Int = R.string.card_shooting_scan_fastest_correction

        @DrawableRes
        val iconResId: Int = R.drawable.icon_timer_blue
    }

    object EmptyItem : ScanItem() {
        /**
         * One shared placeholder status, created once because EmptyItem is a singleton object.
         */
        val placeholder = ScanStatus.Unknown.Yellow(0)
    }

    /**
     * COMPANY_PHONE, FAX and MOBILE_PHONE all point at numbered phone-number strings.
     */
    enum class DetailField(
        @StringRes
        val textResId: Int,
    ) {
        NAME(
            textResId = R.string.card_shooting_detail_screen_name
        ),
        COMPANY_NAME(
            textResId = R.string.card_shooting_detail_screen_company
        ),
        DEPARTMENT(
            textResId = R.string.card_shooting_detail_screen_department
        ),
        TITLE(
            textResId = R.string.card_shooting_detail_screen_position
        ),
        MAIL(
            textResId = R.string.card_shooting_detail_screen_mail
        ),
        COMPANY_PHONE(
            textResId = R.string.card_shooting_detail_screen_phone_number_1
        ),
        FAX(
            textResId = R.string.card_shooting_detail_screen_phone_number_4
        ),
        MOBILE_PHONE(
            textResId = R.string.card_shooting_detail_screen_phone_number_5
        ),
        POSTAL_CODE(
            textResId = R.string.card_shooting_detail_screen_postal_code
        ),
        ADDRESS(
            textResId = R.string.card_shooting_detail_screen_address
        ),
        URL(
            textResId = R.string.card_shooting_detail_screen_url
        )
    }
}
