/*
 * Defines the settings screen rows as a closed hierarchy: section titles, and rows that are either
 * special cases carrying data or plain text rows with a label resource and optional text. Every
 * item is its own Identifiable id, so ids compare the way the items themselves compare.
 */
package app.viewitem

import androidx.annotation.StringRes
import app.identity.Identifiable
import net.dorviria.R

sealed class SettingsItem : Identifiable {
    /**
     * Objects are singletons, so their id is unique; for data classes, equal constructor values
     * give equal ids.
     */
    override val id: Any = this
    /**
     * Section headers, each a single object holding its title string resource.
     */
    sealed class SettingsTitle(val stringRes: Int) : SettingsItem() {
        object SettingsTitleSettings : SettingsTitle(R.string.other_settings_title_settings_string)
        object SettingsTitlePremium : SettingsTitle(R.string.other_settings_title_premium_string)
        object SettingsTitleOther : SettingsTitle(R.string.other_settings_title_other_string)
    }

    sealed class SettingsRow : SettingsItem() {
        /**
         * Carries the user flags the resign row needs; the same flags give the same id.
         */
        data class Resign(val isTemporaryUser: Boolean, val isPremium: Boolean) : SettingsRow()
        /**
         * versionName alone takes part in equality; the label resource is fixed and outside the
         * constructor.
         */
        data class VersionName(val versionName: String) : SettingsRow() {
            @StringRes
            val stringRes: Int = R.string.other_settings_version
        }

        /**
         * text defaults to empty, and every row declared below uses that default.
         */
        sealed class SettingsTextRow(
            @StringRes val stringRes: Int, val text: String = ""
        ) : SettingsRow() {
            /**
             * The only text row with data; its flag takes part in equality and so in the id.
             */
            data class Logout(val hasUnsentFriendPhotoData: Boolean) : SettingsTextRow(R.string.other_settings_logout)
            object SecurityRow : SettingsTextRow(R.string.other_settings_security)
            object IdentifierCodeRow : SettingsTextRow(R.string.other_settings_get_identifier_code)
            object MailSettingsRow : SettingsTextRow(R.string.other_settings_mail_settings)
            object NotificationSettingsRow : SettingsTextRow(R.string.other_settings_notification_settings)
            object PremiumContractStatusRow : SettingsTextRow(R.string.other_settings_premium_contract_status)
            object LoginInformationRow : SettingsTextRow(R.string.other_settings_login_information)
            object CompanyRelationshipRow : SettingsTextRow(R.string.other_settings_about_the_relationship_with_the_company)
            object AboutEightRow : SettingsTextRow(R.string.other_settings_about_Eight)
            object PremiumUnregisteredRow : SettingsTextRow(R.string.other_settings_premium_contract_status_unregistered)
            object PasswordRow : SettingsTextRow(R.string.other_settings_password)
            object SyncNowRow : SettingsTextRow(R.string.other_settings_sync_now)
            /**
             * Uses the same label as LoginInformationRow; the two differ only by type.
             */
            object LoginInfoRow : SettingsTextRow(R.string.other_settings_login_information)
            object BusinessCytaTiaRow : SettingsTextRow(R.string.other_settings_receiving_business_card_exchange_request)
            object ReceiveScoutMessageRow : SettingsTextRow(R.string.other_settings_receive_scout_message)
            object CountryOfUseRow : SettingsTextRow(R.string.other_settings_country_of_use)
            /**
             * Uses the same label as IdentifierCodeRow; the two differ only by type.
             */
            object GetIdentifierCodeRow : SettingsTextRow(R.string.other_settings_get_identifier_code)
        }
    }
}
