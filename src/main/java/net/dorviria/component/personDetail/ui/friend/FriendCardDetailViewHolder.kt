/*
 * Holds the view holders for the rows of a friend card detail list in a RecyclerView. Each nested
 * class either wraps a view the caller already built or inflates its own layout from the parent,
 * passing false as the third argument. Child views are looked up by id once, at construction, and
 * kept in fields for later binding. Several holders also implement shared row interfaces by
 * pointing the interface members at their own child views, so code written against those
 * interfaces can bind these rows too.
 */
package net.dorviria.component.personDetail.ui.friend

import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.personDetail.cards.ButtonViewHolder
import app.personDetail.cards.CardActionViewHolder
import app.personDetail.cards.IconTextViewHolder
import app.personDetail.cards.SpacerViewHolder
import app.personDetail.cards.TitleViewHolder
import com.google.android.material.button.MaterialButton
import app.scan.click.PersonDetailViews
import app.scan.click.RowViews
import net.dorviria.R
import net.dorviria.common.ui.views.DorviRiaView
import tag.ui.TaggedViewHolder
import app.cardimage.AppUiUtils

/**
 * Abstract but not sealed, with no members of its own; it only gives the adapter one common holder
 * type to switch on.
 */
abstract class FriendCardDetailViewHolder(view: View) : RecyclerView.ViewHolder(view) {

    /**
     * Empty, SectionSpace, UnsharedContent and PartiallyDelivered expose no child views; whoever
     * creates them must supply a fully built view.
     */
    class Empty(view: View) : FriendCardDetailViewHolder(view) {
    }

    class SectionSpace(view: View) : FriendCardDetailViewHolder(view) {
    }

    /**
     * Each id below must exist in the inflated layout: findViewById returns a platform type, and
     * assigning null to these non-null properties fails at construction.
     */
    class Header(parent: ViewGroup) : FriendCardDetailViewHolder(AppUiUtils.inflateView(parent, R.layout.friend_card_detail_header, false)) {
        val nameText: TextView = itemView.findViewById(R.id.name_text)
        val phoneIcon: ImageView = itemView.findViewById(R.id.phone_icon)
        val mailIcon: ImageView = itemView.findViewById(R.id.mail_icon)
        val invitationButton: Button = itemView.findViewById(R.id.invitation_button)
        val messageText: TextView = itemView.findViewById(R.id.message_text)
    }

    class UnsharedContent(view: View) : FriendCardDetailViewHolder(view) {
    }

    class PartiallyDelivered(view: View) : FriendCardDetailViewHolder(view) {
    }

    /**
     * Inflates its own layout and exposes one text view, so callers need only the parent group.
     */
    class InProgress(parent: ViewGroup) : FriendCardDetailViewHolder(AppUiUtils.inflateView(parent, R.layout.friend_card_detail_item_in_progress, false)) {
        val nonPremiumText: TextView = itemView.findViewById(R.id.non_premium)
    }

    class Failed(parent: ViewGroup) : FriendCardDetailViewHolder(AppUiUtils.inflateView(parent, R.layout.friend_card_detail_item_failed, false)) {
        val editText: TextView = itemView.findViewById(R.id.edit)
        val deleteText: TextView = itemView.findViewById(R.id.delete)
    }

    class SingleCardImage(parent: ViewGroup) : FriendCardDetailViewHolder(
        AppUiUtils.inflateView(parent, R.layout.friend_card_detail_item_single_card_image, false)
    ) {
        val cardImage: DorviRiaView = itemView.findViewById(R.id.card_image)
    }

    /**
     * The interface slots are not in layout order: the label is the date, the value is the suffix
     * and the hint is the prefix. Swapping them changes which text each caller of RowViews writes.
     */
    class ExchangeDate(parent: ViewGroup) :
        FriendCardDetailViewHolder(AppUiUtils.inflateView(parent, R.layout.person_detail_item_exchange_date, false)),
        RowViews {
        /**
         * Returns the whole row, so RowViews users act on the full item rather than one child.
         */
        override fun getView(): View = itemView
        val prefixText: TextView = itemView.findViewById(R.id.exchange_date_prefix)
        val dateText: TextView = itemView.findViewById(R.id.exchange_date)
        val suffixText: TextView = itemView.findViewById(R.id.exchange_date_suffix)
        override fun getLabelView(): TextView = dateText
        override fun getValueView(): TextView = suffixText
        override fun getHintView(): TextView = prefixText
    }

    class ExchangeDateAndName(parent: ViewGroup) :
        FriendCardDetailViewHolder(AppUiUtils.inflateView(parent, R.layout.friend_detail_item_exchange_date_and_name, false)) {
        val dateText: TextView = itemView.findViewById(R.id.exchange_date)
        val personNameText: TextView = itemView.findViewById(R.id.exchange_person_name)
        val personNameTitleText: TextView = itemView.findViewById(R.id.exchange_person_name_title)
    }

    /**
     * The custom view is itself the item view; this typed field saves callers from casting
     * itemView back to EvdeNoHeaderView. The Item and Footer holders below follow the same
     * pattern.
     */
    class EvdeNoHeader(view: EvdeNoHeaderView) : FriendCardDetailViewHolder(view) {
        val headerView: EvdeNoHeaderView = view
    }

    class EvdeNoItem(view: EvdeNoItemView) : FriendCardDetailViewHolder(view) {
        val cardItemView: EvdeNoItemView = view
    }

    class EvdeNoFooter(view: EvdeNoFooterView) : FriendCardDetailViewHolder(view) {
        val footerView: EvdeNoFooterView = view
    }

    class ContentSpace(parent: ViewGroup) : FriendCardDetailViewHolder(AppUiUtils.inflateView(parent, R.layout.person_detail_item_content_space, false)),
        SpacerViewHolder {
        /**
         * The cast makes the getter read RecyclerView.ViewHolder's own itemView field. Without it,
         * the name would resolve to this overriding property, and the getter would call itself.
         */
        override val itemView: View get() = (this as RecyclerView.ViewHolder).itemView
    }

    class TagSection(parent: ViewGroup) : FriendCardDetailViewHolder(AppUiUtils.inflateView(parent, R.layout.person_detail_item_tag_section_header, false)),
        CardActionViewHolder {
        val titleText: TextView = itemView.findViewById(R.id.tag_section_title)
        val messageText: TextView = itemView.findViewById(R.id.tag_section_message)
        val addButton: ImageButton = itemView.findViewById(R.id.add_button)
        val arrowIcon: ImageView = itemView.findViewById(R.id.arrow_icon)
        /**
         * Root is stored once, while the other overrides are getters that forward to the fields
         * found above. The arrow serves as the icon and the add button as the action.
         */
        override val root: View = itemView
        override val icon: ImageView get() = arrowIcon
        override val description: TextView get() = titleText
        override val message: TextView get() = messageText
        override val actionButton: ImageButton get() = addButton
    }

    class ConnectedColleagues(parent: ViewGroup) : FriendCardDetailViewHolder(
        AppUiUtils.inflateView(parent, R.layout.person_detail_item_connected_colleagues, false)
    ),
        PersonDetailViews {
        val labelText: TextView = itemView.findViewById(R.id.label)
        val allListText: TextView = itemView.findViewById(R.id.all_list)
        val colleaguesList: RecyclerView = itemView.findViewById(R.id.colleagues_list)

        /**
         * The interface's name slot shows the all-list text and its subtitle slot shows the label,
         * so the slot names do not match the layout roles.
         */
        override val nameView: TextView get() = allListText
        override val subtitleView: TextView get() = labelText
        override val listView: RecyclerView get() = colleaguesList
    }

    class DepartmentAndTitle(parent: ViewGroup) :
        FriendCardDetailViewHolder(AppUiUtils.inflateView(parent, R.layout.person_detail_item_department_title, false)),
        TitleViewHolder {
        /**
         * The layout's root must itself be a TextView; any other root makes this cast throw a
         * ClassCastException when the holder is built.
         */
        val titleText = itemView as TextView
        override val label: TextView get() = titleText
    }

    class CardEdit(parent: ViewGroup) :
        FriendCardDetailViewHolder(AppUiUtils.inflateView(parent, R.layout.list_item_card_edit, false)) {
        val editButton: MaterialButton = itemView.findViewById(R.id.edit_button)
    }

    /**
     * The class is open but its interface members are final, so a subclass can add views without
     * remapping icon, label or chip.
     */
    open class CardInfo(parent: ViewGroup) : FriendCardDetailViewHolder(AppUiUtils.inflateView(parent, R.layout.person_detail_item_card_info, false)),
        IconTextViewHolder {
        final override val view: View = itemView
        val iconView: ImageView = itemView.findViewById(R.id.icon)
        val infoText: TextView = itemView.findViewById(R.id.info_text)
        val tagText: TextView = itemView.findViewById(R.id.tag_text)
        final override val icon: ImageView get() = iconView
        final override val label: TextView get() = infoText
        final override val chip: TextView get() = tagText
    }

    class Company(parent: ViewGroup) : FriendCardDetailViewHolder(AppUiUtils.inflateView(parent, R.layout.person_detail_item_company, false)),
        ButtonViewHolder {
        val nameText: TextView = itemView.findViewById(R.id.company_name)
        val iconButton: ImageButton = itemView.findViewById(R.id.company_icon)
        /**
         * ButtonViewHolder title3 is the company name, and actionButton is the company icon button.
         */
        override val title3: TextView get() = nameText
        override val actionButton: ImageButton get() = iconButton
    }

    /**
     * Unlike the other holders, rootView here returns the delete button, not the row root. The
     * title slot shows the description and the subtitle slot shows the name.
     */
    class TagContent(viewGroup: ViewGroup) : FriendCardDetailViewHolder(AppUiUtils.inflateView(viewGroup, R.layout.list_item_tag_item, false)),
        TaggedViewHolder {
        val nameText: TextView = itemView.findViewById(R.id.name)
        /**
         * The icon view is bound directly to the found view, not forwarded through a getter.
         */
        override val iconView: ImageView = itemView.findViewById(R.id.icon)
        val descriptionText: TextView = itemView.findViewById(R.id.description)
        val deleteButton: View = itemView.findViewById(R.id.button_delete)
        override val rootView: View get() = deleteButton
        override val titleView: TextView get() = descriptionText
        override val subtitleView: TextView get() = nameText
    }
}
