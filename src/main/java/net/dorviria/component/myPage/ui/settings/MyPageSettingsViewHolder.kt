/*
 * Defines one ViewHolder subtype per kind of settings row, all sharing an ActionLogger held by the
 * abstract base. Each bind sets the title from a string resource, adjusts the row's optional parts
 * and installs a click listener on the row. That listener first logs through updateComposerKey and
 * then navigates by the item's kind, except in TitleWithNew, which hands its click to
 * SettingsActionClickListener. Because bind runs again whenever a holder is reused, it replaces
 * the previous listener and resets visibility each time.
 */
package net.dorviria.component.myPage.ui.settings

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.actionlog2.ActionLogger
import app.cardimage.setVisibleOrGone
import app.mypage.IntentNavigator
import career.ui.state.ProfileItem
import mycard.UserStatusFlags
import net.dorviria.R

abstract class MyPageSettingsViewHolder(itemView: View, val actionLogger: ActionLogger) : RecyclerView.ViewHolder(itemView) {

    class Title(itemView: View, val actions: IntentNavigator, actionLogger: ActionLogger) : MyPageSettingsViewHolder(itemView, actionLogger) {
        fun bind(item: ProfileItem.TitleItem) {
            itemView.findViewById<TextView>(R.id.setting_title).setText(item.resId)
            // The label view exists in the shared list_item_settings layout, so rows without a
            // label hide it.
            itemView.findViewById<View>(R.id.label).setVisibleOrGone(false)
            itemView.findViewById<View>(R.id.setting_item).setOnClickListener {
                // The tap is logged before navigate is called for the same kind.
                actionLogger.updateComposerKey(item.kind)
                actions.navigate(item.kind)
            }
        }
    }

    class TitleAndLabel(itemView: View, val actions: IntentNavigator, actionLogger: ActionLogger) : MyPageSettingsViewHolder(itemView, actionLogger) {
        fun bind(item: ProfileItem.TitleAndLabelItem) {
            itemView.findViewById<TextView>(R.id.setting_title).setText(item.resId)
            // The label's text and colour come straight from the item, and its visibility is set
            // again on each bind.
            itemView.findViewById<View>(R.id.label).setVisibleOrGone(true)
            itemView.findViewById<TextView>(R.id.label).setText(item.label)
            itemView.findViewById<TextView>(R.id.label).setTextColor(item.labelColor)

            itemView.findViewById<View>(R.id.setting_item).setOnClickListener {
                actionLogger.updateComposerKey(item.kind)
                actions.navigate(item.kind)
            }
        }
    }

    class External constructor(itemView: View, val actions: IntentNavigator, actionLogger: ActionLogger, val userStatusStore: UserStatusFlags) : MyPageSettingsViewHolder(itemView, actionLogger) {
        fun bind(item: ProfileItem.ExternalServiceItem) {
            itemView.findViewById<TextView>(R.id.setting_title).setText(item.resId)
            // The logo icon is visible only while isEightTeamMember is true and gone otherwise,
            // read at bind time.
            itemView.findViewById<View>(R.id.nikkei_logo_icon).setVisibleOrGone(userStatusStore.isEightTeamMember)
            itemView.findViewById<View>(R.id.setting_item).setOnClickListener {
                actionLogger.updateComposerKey(item.kind)
                actions.navigate(item.kind)
            }
        }
    }

    class TitleWithNew(itemView: View, val actions: IntentNavigator, actionLogger: ActionLogger) : MyPageSettingsViewHolder(itemView, actionLogger) {
        fun bind(item: ProfileItem.TitleWithNewItem) {
            itemView.findViewById<TextView>(R.id.setting_title).setText(item.resId)
            itemView.findViewById<View>(R.id.label).setVisibleOrGone(false)
            // Drawable resource shown at the end of the title
            itemView.findViewById<TextView>(R.id.setting_title).setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 2131230936, 0)
            // Unlike the other rows, the click is handled by a SettingsActionClickListener built
            // from this holder and the item.
            itemView.findViewById<View>(R.id.setting_item).setOnClickListener(SettingsActionClickListener(this, item))
        }
    }

    // Records the action id that belongs to the tapped item's kind
    fun ActionLogger.updateComposerKey(kind: ProfileItem.ItemKind) {
        // CardDataDownloadKind and ContactCollaborationKind pick one of two ids by enabled, so a
        // disabled CardDataDownloadKind logs 999005020. The title, badge and subtitle kinds log
        // nothing. As a member extension, this can only be called inside a
        // MyPageSettingsViewHolder.
        when (kind) {
            is ProfileItem.ItemKind.BirthDateSexKind -> logIndex(999005014)
            is ProfileItem.ItemKind.ResourceNoticeKind -> logIndex(999005015)
            is ProfileItem.ItemKind.ResourceTextKind -> logIndex(999005017)
            is ProfileItem.ItemKind.CardDataDownloadKind -> if (kind.enabled) logIndex(999005019) else logIndex(999005020)
            is ProfileItem.ItemKind.ContactCollaborationKind -> if (kind.enabled) logIndex(999005021) else logIndex(999005022)
            is ProfileItem.ItemKind.PremiumAppealKind -> logIndex(999005025)
            is ProfileItem.ItemKind.ResourceHintKind -> logIndex(999005023)
            is ProfileItem.ItemKind.ResourceActionKind -> logIndex(999005024)
            is ProfileItem.ItemKind.ResourceLabelKind -> logIndex(198020000)
            is ProfileItem.ItemKind.ResourceTitleKind, is ProfileItem.ItemKind.ResourceBadgeKind, is ProfileItem.ItemKind.ResourceSubtitleKind -> { /* no index */ }
            is ProfileItem.ItemKind.MyDorviRiaKind -> logIndex(151040500)
        }
    }
}
