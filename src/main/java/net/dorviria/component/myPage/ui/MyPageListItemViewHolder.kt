/*
 * Defines the closed set of RecyclerView view holders for the my-page list, so an adapter can
 * switch over every kind of row exhaustively with when. Most subclasses inflate their own layout
 * from the parent ViewGroup through inflateView and look up their child views by id. Four
 * subclasses take a ready-made View from the caller instead, and Post reuses the item view of a
 * wrapped PostItemViewHolder. Many subclasses also implement shared card interfaces from
 * app.personDetail.cards or tag.ui by mapping each interface property onto a view in their own
 * layout. Eager lookups run when the holder is constructed, while lazy ones wait until first
 * access.
 */
package net.dorviria.component.myPage.ui

import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView

import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager

import com.github.chuross.library.ExpandableLayout
import com.google.android.material.button.MaterialButton
import com.hrskrs.instadotlib.InstaDotView

import de.hdodenhof.circleimageview.CircleImageView

import net.dorviria.R
import net.dorviria.common.ui.views.DorviRiaView
import net.dorviria.component.myPage.databinding.ListItemMyPageProfileCardAlertBinding
import net.dorviria.post.ui.viewHolders.PostItemViewHolder

import app.personDetail.cards.ButtonViewHolder
import app.personDetail.cards.CardActionViewHolder
import app.personDetail.cards.CompanyCardViewHolder
import app.personDetail.cards.DetailViewHolder
import app.personDetail.cards.ExpandableViewHolder
import app.personDetail.cards.LabelViewHolder
import app.personDetail.cards.PagerViewHolder
import app.personDetail.cards.SpacerViewHolder
import app.personDetail.cards.IconTextViewHolder
import app.personDetail.cards.TitleViewHolder

import tag.ui.TaggedViewHolder

import app.cardimage.inflateView

/**
 * Sealed, so every row is one of the nested subclasses below; the constructor passes the row's
 * root view straight to RecyclerView.ViewHolder, where it becomes itemView.
 */
sealed class MyPageListItemViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    class Empty(view: View) : MyPageListItemViewHolder(view)
    /**
     * Wraps an existing PostItemViewHolder and uses its itemView as this holder's itemView, so
     * both holders share one view; the wrapped holder is kept so its own fields stay reachable
     * from this one.
     */
    class Post(val postItemViewHolder: PostItemViewHolder) : MyPageListItemViewHolder(postItemViewHolder.itemView)
    class PostEmpty(view: View) : MyPageListItemViewHolder(view)
    class ProfileCardAlert(parent: ViewGroup) : MyPageListItemViewHolder(inflateView(parent, R.layout.list_item_my_page_profile_card_alert, false)) {
        /**
         * Attaches the generated binding class to the inflated row; the !! throws a
         * NullPointerException at construction if DataBindingUtil.bind returns null for this view.
         */
        val binding = DataBindingUtil.bind<ListItemMyPageProfileCardAlertBinding>(itemView)!!
    }
    class ProfileHeader(parent: ViewGroup) : MyPageListItemViewHolder(inflateView(parent, R.layout.list_item_my_page_profile_header, false)) {
        /**
         * These lookups are eager and run once, when the holder is constructed, unlike the lazy
         * lookups in NotEntered below.
         */
        val profileIcon: CircleImageView = itemView.findViewById(R.id.profile_icon)
        val premiumBadge: ImageView = itemView.findViewById(R.id.premium_badge)
    }
    class CardCount(parent: ViewGroup) : MyPageListItemViewHolder(inflateView(parent, R.layout.list_item_my_page_card_count_and_add, false)) {
        val countText: TextView = itemView.findViewById(R.id.card_count_text)
        val addButton: TextView = itemView.findViewById(R.id.add_button)
    }
    class NotEntered(parent: ViewGroup) : MyPageListItemViewHolder(inflateView(parent, R.layout.list_item_my_page_not_entered, false)) {
        /**
         * Each lookup here is lazy: findViewById runs on the first access of the property, and
         * that result is cached for later reads.
         */
        val icon: ImageView by lazy { itemView.findViewById(R.id.icon) }
        val title: TextView by lazy { itemView.findViewById(R.id.title) }
        val message: TextView by lazy { itemView.findViewById(R.id.message) }
        val actionButton: View by lazy { itemView.findViewById(R.id.action_button) }
        val closeButton: View by lazy { itemView.findViewById(R.id.close_button) }
    }
    class CardInfoMoreButton(view: View) : MyPageListItemViewHolder(view)
    class CardState(parent: ViewGroup) : MyPageListItemViewHolder(inflateView(parent, R.layout.list_item_my_page_card_state, false)) {
        val stateText: TextView = itemView.findViewById(R.id.text)
    }
    /**
     * Fills the shared IconTextViewHolder slots: view is the row root, label is the info_text
     * view, and chip is the tag_text view.
     */
    class CardInfo(parent: ViewGroup) : MyPageListItemViewHolder(inflateView(parent, R.layout.person_detail_item_card_info, false)), IconTextViewHolder {
        override val view: View = itemView
        override val icon: ImageView = itemView.findViewById(R.id.icon)
        override val label: TextView = itemView.findViewById(R.id.info_text)
        override val chip: TextView = itemView.findViewById(R.id.tag_text)
    }
    class CardEditButton(parent: ViewGroup) : MyPageListItemViewHolder(inflateView(parent, R.layout.list_item_card_edit, false)) {
        val editButton: MaterialButton = itemView.findViewById(R.id.edit_button)
    }
    class JobDescription(parent: ViewGroup) : MyPageListItemViewHolder(inflateView(parent, R.layout.list_item_my_page_job_description, false)) {
        val jobDescriptionText = itemView.findViewById<TextView>(R.id.job_description_text)
    }
    /**
     * The cast below throws ClassCastException at construction if the root of this layout is
     * anything other than a TextView.
     */
    class DepartmentAndTitle(parent: ViewGroup) : MyPageListItemViewHolder(inflateView(parent, R.layout.person_detail_item_department_title, false)), TitleViewHolder {
        // The inflated layout's root is the text view itself.
        override val label: TextView = itemView as TextView
    }
    /**
     * Maps ButtonViewHolder's title3 to the company name text and its actionButton to the company
     * icon button.
     */
    class Company(parent: ViewGroup) : MyPageListItemViewHolder(inflateView(parent, R.layout.person_detail_item_company, false)), ButtonViewHolder {
        override val title3: TextView = itemView.findViewById(R.id.company_name)
        override val actionButton: ImageButton = itemView.findViewById(R.id.company_icon)
    }
    /**
     * Fills CompanyCardViewHolder from the career history layout; logo is the DorviRiaView with id
     * card_view, and subtitle is the description view, each found lazily.
     */
    class TaltaTia(viewGroup: ViewGroup) : MyPageListItemViewHolder(inflateView(viewGroup, R.layout.person_detail_item_career_history, false)), CompanyCardViewHolder {
        override val logo: DorviRiaView by lazy { itemView.findViewById(R.id.card_view) }
        override val department: TextView by lazy { itemView.findViewById(R.id.department) }
        override val title: TextView by lazy { itemView.findViewById(R.id.title) }
        override val subtitle: TextView by lazy { itemView.findViewById(R.id.description) }
        override val name: TextView by lazy { itemView.findViewById(R.id.company_name) }
    }

    /**
     * Fills ExpandableViewHolder from the career summary layout, including the ExpandableLayout
     * and its expand icon; all five views are found lazily on first use.
     */
    class CareerSummary(parent: ViewGroup) : MyPageListItemViewHolder(inflateView(parent, R.layout.person_detail_info_item_career_summary, false)), ExpandableViewHolder {
        override val expandIcon: ImageView by lazy { itemView.findViewById(R.id.expand_icon) }
        override val title2: TextView by lazy { itemView.findViewById(R.id.title) }
        override val department2: TextView by lazy { itemView.findViewById(R.id.department) }
        override val count: TextView by lazy { itemView.findViewById(R.id.count) }
        override val expandableLayout: ExpandableLayout by lazy { itemView.findViewById(R.id.expandable_layout) }
    }
    class SkillHeader(parent: ViewGroup) : MyPageListItemViewHolder(inflateView(parent, R.layout.person_detail_item_tag_section_header, false)), CardActionViewHolder {
        override val description: TextView = itemView.findViewById(R.id.tag_section_title)
        override val message: TextView = itemView.findViewById(R.id.tag_section_message)
        override val actionButton: ImageButton = itemView.findViewById(R.id.add_button)
        override val icon: ImageView = itemView.findViewById(R.id.arrow_icon)
        override val root: View = itemView
    }
    class Skill(viewGroup: ViewGroup) : MyPageListItemViewHolder(inflateView(viewGroup, R.layout.list_item_tag_item, false)), TaggedViewHolder {
        /**
         * rootView is bound to the view with id button_delete, not to itemView; the interface's
         * subtitle and title come from the name and description views respectively.
         */
        override val rootView: View = itemView.findViewById(R.id.button_delete)
        override val subtitleView: TextView = itemView.findViewById(R.id.name)
        override val iconView: ImageView = itemView.findViewById(R.id.icon)
        override val titleView: TextView = itemView.findViewById(R.id.description)
    }
    class SectionSpace(view: View) : MyPageListItemViewHolder(view)
    class ContentSpace(parent: ViewGroup) : MyPageListItemViewHolder(inflateView(parent, R.layout.person_detail_item_content_space, false)), SpacerViewHolder {
        /**
         * Reads itemView through the RecyclerView.ViewHolder type, so the value returned for
         * SpacerViewHolder is the inherited field that holds the inflated layout.
         */
        override val itemView: View get() = (this as RecyclerView.ViewHolder).itemView
    }
    class SectionReadMore(viewGroup: ViewGroup) : MyPageListItemViewHolder(inflateView(viewGroup, R.layout.person_detail_read_more, false)), LabelViewHolder {
        override val view: View = itemView
        /**
         * label is a function, not a cached property, so each call runs findViewById on the row
         * again.
         */
        override fun label(): TextView = itemView.findViewById(R.id.label)
    }
    /**
     * Implements DetailViewHolder with four lazily found text views; divider is not part of that
     * interface and is also found lazily.
     */
    class NordaTor(parent: ViewGroup) : MyPageListItemViewHolder(inflateView(parent, R.layout.list_item_educational_record, false)), DetailViewHolder {
        override val nameText: TextView by lazy { itemView.findViewById(R.id.name) }
        override val departmentText: TextView by lazy { itemView.findViewById(R.id.department) }
        override val titleText: TextView by lazy { itemView.findViewById(R.id.title) }
        override val detailText: TextView by lazy { itemView.findViewById(R.id.detail) }
        val divider: View by lazy { itemView.findViewById(R.id.divider) }

    }
    /**
     * Supplies PagerViewHolder with the ViewPager whose id is card_image_list and its InstaDotView
     * indicator; both are found eagerly at construction.
     */
    class CardList(parent: ViewGroup) : MyPageListItemViewHolder(inflateView(parent, R.layout.profile_card_detail_item_card_list, false)),
        PagerViewHolder {
        override val dotIndicator: InstaDotView = itemView.findViewById(R.id.indicator)
        override val viewPager: ViewPager = itemView.findViewById(R.id.card_image_list)
    }

    class SectionHeader(parent: ViewGroup) : MyPageListItemViewHolder(inflateView(parent, R.layout.list_item_my_page_section_header, false)) {
        /**
         * The three header views are resolved at construction with explicitly typed findViewById
         * calls, so their property types come from the type arguments rather than from
         * declarations.
         */
        val sectionName = itemView.findViewById<TextView>(R.id.section_name)
        val icon = itemView.findViewById<ImageView>(R.id.icon)
        val editButton = itemView.findViewById<ImageView>(R.id.edit_button)
    }

}
