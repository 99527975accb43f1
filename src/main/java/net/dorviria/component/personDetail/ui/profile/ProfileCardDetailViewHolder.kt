/*
 * Defines the RecyclerView view holders for a profile card detail list, one nested subclass per
 * row kind. All of them share the abstract ProfileCardDetailViewHolder base, so an adapter can
 * hold any row under one type. Most subclasses inflate their own layout from the parent and look
 * up child views, either when constructed or lazily. Many also implement row interfaces from
 * app.personDetail.cards and related packages, so shared binding code can fill them through those
 * interfaces. A few subclasses take a ready-made view and keep no child references.
 */
package net.dorviria.component.personDetail.ui.profile

import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager

import app.personDetail.cards.ButtonViewHolder
import app.personDetail.cards.CardActionViewHolder
import app.personDetail.cards.CompanyCardViewHolder
import app.personDetail.cards.DetailViewHolder
import app.personDetail.cards.ExpandableViewHolder
import app.personDetail.cards.IconTextViewHolder
import app.personDetail.cards.LabelViewHolder
import app.personDetail.cards.PagerViewHolder
import app.personDetail.cards.SpacerViewHolder
import app.personDetail.cards.TitleViewHolder

import com.github.chuross.library.ExpandableLayout
import com.google.android.material.button.MaterialButton
import com.hrskrs.instadotlib.InstaDotView

import de.hdodenhof.circleimageview.CircleImageView

import extensions.inflateView

import app.scan.click.PersonDetailViews
import app.scan.click.RowViews

import tag.ui.TaggedViewHolder

import net.dorviria.R
import net.dorviria.common.ui.views.DorviRiaView
import net.dorviria.post.ui.viewHolders.PostItemViewHolder

/**
 * Being abstract and having only nested subclasses lets an adapter match on the concrete row type
 * when binding. The constructor is still public, so subclasses outside this class are possible
 * too.
 */
abstract class ProfileCardDetailViewHolder(view: View) : RecyclerView.ViewHolder(view) {

    /**
     * This holder and the next three take a view built by the caller, not one inflated here. They
     * expose no child views, so binding them has nothing to set beyond the row itself.
     */
    class CardStatusInProgress(view: View) : ProfileCardDetailViewHolder(view)

    class UnsharedContent(view: View) : ProfileCardDetailViewHolder(view)

    class Empty(view: View) : ProfileCardDetailViewHolder(view)

    class PostEmpty(view: View) : ProfileCardDetailViewHolder(view)

    /**
     * The child views here are looked up eagerly in the constructor. Each lookup is assigned to a
     * non-null Kotlin type, so a layout missing one of these ids throws NullPointerException when
     * the holder is created, not later when it is bound.
     */
    class Header(parent: ViewGroup) : ProfileCardDetailViewHolder(
        parent.inflateView(R.layout.profile_card_detail_header, false)
    ) {
        val nameText: TextView = itemView.findViewById(R.id.name_text)
        val userIcon: CircleImageView = itemView.findViewById(R.id.user_icon)
        val phoneIcon: ImageView = itemView.findViewById(R.id.phone_icon)
        val mailIcon: ImageView = itemView.findViewById(R.id.mail_icon)
        val linkIcon: ImageView = itemView.findViewById(R.id.link_icon)
        /**
         * The action button is a ConstraintLayout with a separate text view, not a Button. Its
         * label is therefore set through actionButtonText.
         */
        val actionButton: ConstraintLayout = itemView.findViewById(R.id.action_button)
        val actionButtonText: TextView = itemView.findViewById(R.id.action_button_text)
    }

    class MutualAcquaintance(parent: ViewGroup) : ProfileCardDetailViewHolder(
        parent.inflateView(R.layout.profile_card_detail_mutual_acquaitance, false)
    ) {
        val button: Button = itemView.findViewById(R.id.button)
    }

    class PostHeader(parent: ViewGroup) : ProfileCardDetailViewHolder(
        parent.inflateView(R.layout.profile_card_detail_post_header, false)
    ) {
        val titleText: TextView = itemView.findViewById(R.id.title)
        val followButton: MaterialButton = itemView.findViewById(R.id.follow_button)
    }

    class JobDescription(parent: ViewGroup) : ProfileCardDetailViewHolder(
        parent.inflateView(R.layout.profile_card_detail_job_description, false)
    ) {
        val descriptionText: TextView = itemView.findViewById(R.id.job_description)
    }

    class CardCount(parent: ViewGroup) : ProfileCardDetailViewHolder(
        parent.inflateView(R.layout.profile_card_detail_item_card_count, false)
    ) {
        val countText: TextView = itemView.findViewById(R.id.card_count_text)
    }

    class CardList(parent: ViewGroup) : ProfileCardDetailViewHolder(
        parent.inflateView(R.layout.profile_card_detail_item_card_list, false)
    ),
        PagerViewHolder {
        /**
         * The page indicator and the pager come from the same layout, which lets PagerViewHolder
         * code keep the two in step.
         */
        override val dotIndicator: InstaDotView = itemView.findViewById(R.id.indicator)
        override val viewPager: ViewPager = itemView.findViewById(R.id.card_image_list)
    }

    class CardInfo(parent: ViewGroup) : ProfileCardDetailViewHolder(
        parent.inflateView(R.layout.person_detail_item_card_info, false)
    ),
        IconTextViewHolder {
        /**
         * The whole row is exposed as view, next to its icon, label and chip children.
         */
        override val view: View = itemView
        override val icon: ImageView = itemView.findViewById(R.id.icon)
        override val label: TextView = itemView.findViewById(R.id.info_text)
        override val chip: TextView = itemView.findViewById(R.id.tag_text)
    }

    /**
     * No layout is inflated here; this holder reuses the wrapped PostItemViewHolder's itemView.
     * Binding post content goes through postItemViewHolder, while this outer holder only carries
     * the row type.
     */
    class Post(
        val postItemViewHolder: PostItemViewHolder
    ) : ProfileCardDetailViewHolder(postItemViewHolder.itemView)

    class ConnectedColleagues(parent: ViewGroup) : ProfileCardDetailViewHolder(
        parent.inflateView(R.layout.person_detail_item_connected_colleagues, false)
    ),
        PersonDetailViews {
        /**
         * The interface names do not match the layout ids: subtitleView is the label view and
         * nameView is the all_list view.
         */
        override val subtitleView: TextView = itemView.findViewById(R.id.label)
        override val nameView: TextView = itemView.findViewById(R.id.all_list)
        override val listView: RecyclerView = itemView.findViewById(R.id.colleagues_list)
    }

    class Company(parent: ViewGroup) : ProfileCardDetailViewHolder(
        parent.inflateView(R.layout.person_detail_item_company, false)
    ),
        ButtonViewHolder {
        /**
         * title3 is the company name text, and actionButton is the company icon button.
         */
        override val title3: TextView = itemView.findViewById(R.id.company_name)
        override val actionButton: ImageButton = itemView.findViewById(R.id.company_icon)
    }

    class DepartmentAndTitle(parent: ViewGroup) :
        ProfileCardDetailViewHolder(parent.inflateView(R.layout.person_detail_item_department_title, false)),
        TitleViewHolder {
        /**
         * This cast requires the root of the department_title layout to be a TextView itself. Any
         * other root type makes construction throw ClassCastException.
         */
        override val label: TextView = itemView as TextView
    }

    class ContentSpace(parent: ViewGroup) : ProfileCardDetailViewHolder(
        parent.inflateView(R.layout.person_detail_item_content_space, false)
    ),
        SpacerViewHolder {
        /**
         * The spacer is the row itself, so sizing itemView resizes the whole item.
         */
        override val itemView: View get() = (this as RecyclerView.ViewHolder).itemView
    }

    /**
     * The caller supplies the spacer view here, unlike ContentSpace, which inflates its own
     * layout.
     */
    class SectionSpace(view: View) : ProfileCardDetailViewHolder(view)

    class ExchangeDate(parent: ViewGroup) : ProfileCardDetailViewHolder(
        parent.inflateView(R.layout.person_detail_item_exchange_date, false)
    ),
        RowViews {
        /**
         * Each getter below calls findViewById on every call and caches nothing, so repeated
         * binding searches the row again each time.
         */
        override fun getView(): View = itemView
        override fun getHintView(): TextView = itemView.findViewById(R.id.exchange_date_prefix)
        override fun getLabelView(): TextView = itemView.findViewById(R.id.exchange_date)
        override fun getValueView(): TextView = itemView.findViewById(R.id.exchange_date_suffix)
    }

    /**
     * The constructor takes the SharedCollectedCardsMenuView type, not a plain View. Keeping it in
     * cardsMenuView gives callers that type without casting itemView.
     */
    class SharedCollectedCardsMenu(view: SharedCollectedCardsMenuView) :
        ProfileCardDetailViewHolder(view) {
        val cardsMenuView: SharedCollectedCardsMenuView = view
    }

    /**
     * Besides the ids in its own layout, this holder shows its logo in a DorviRiaView found by the
     * card_view id.
     */
    class TaltaTia(
        viewGroup: ViewGroup
    ) : ProfileCardDetailViewHolder(
        viewGroup.inflateView(R.layout.person_detail_item_career_history, false)
    ),
        CompanyCardViewHolder {
        // Views are looked up lazily on first access
        override val name: TextView by lazy { itemView.findViewById<TextView>(R.id.company_name) }
        override val subtitle: TextView by lazy { itemView.findViewById<TextView>(R.id.description) }
        override val department: TextView by lazy { itemView.findViewById<TextView>(R.id.department) }
        override val title: TextView by lazy { itemView.findViewById<TextView>(R.id.title) }
        override val logo: DorviRiaView by lazy { itemView.findViewById<DorviRiaView>(R.id.card_view) }
    }

    class CareerSectionHeader(
        viewGroup: ViewGroup
    ) : ProfileCardDetailViewHolder(
        viewGroup.inflateView(R.layout.profile_card_detail_career_section_header, false)
    ) {
        /**
         * The title and action_button ids also appear in other layouts here. Each lookup only
         * searches this holder's own itemView, so the shared ids do not clash.
         */
        val sectionTitle: TextView by lazy { itemView.findViewById<TextView>(R.id.title) }
        val sectionAction: View by lazy { itemView.findViewById<View>(R.id.action_button) }
    }

    class CareerSectionReadMore(viewGroup: ViewGroup) :
        ProfileCardDetailViewHolder(
            viewGroup.inflateView(R.layout.person_detail_read_more, false)
        ), LabelViewHolder {
        override val view: View = itemView
        /**
         * label() runs findViewById each time it is called, while view is fixed once at
         * construction.
         */
        override fun label(): TextView = itemView.findViewById(R.id.label)
    }

    class CareerSummary(parent: ViewGroup) : ProfileCardDetailViewHolder(
        parent.inflateView(R.layout.person_detail_info_item_career_summary, false)
    ),
        ExpandableViewHolder {
        /**
         * These lookups are lazy, so a missing id only fails when binding first reads that
         * property. After that first read, the same view instance is returned.
         */
        override val expandIcon: ImageView by lazy { itemView.findViewById<ImageView>(R.id.arrow_icon) }
        override val title2: TextView by lazy { itemView.findViewById<TextView>(R.id.title) }
        override val department2: TextView by lazy { itemView.findViewById<TextView>(R.id.department) }
        override val expandableLayout: ExpandableLayout by lazy { itemView.findViewById<ExpandableLayout>(R.id.expandable_layout) }
        override val count: TextView by lazy { itemView.findViewById<TextView>(R.id.count) }
    }

    class NordaTorViewHolder(
        viewGroup: ViewGroup
    ) : ProfileCardDetailViewHolder(
        viewGroup.inflateView(R.layout.list_item_educational_record, false)
    ),
        DetailViewHolder {
        /**
         * These use the same description, department and title ids as TaltaTia, within their own
         * layout, and are also looked up lazily.
         */
        override val nameText: TextView by lazy { itemView.findViewById<TextView>(R.id.name) }
        override val detailText: TextView by lazy { itemView.findViewById<TextView>(R.id.description) }
        override val departmentText: TextView by lazy { itemView.findViewById<TextView>(R.id.department) }
        override val titleText: TextView by lazy { itemView.findViewById<TextView>(R.id.title) }
    }

    class TagSection(parent: ViewGroup) :
        ProfileCardDetailViewHolder(parent.inflateView(R.layout.person_detail_item_tag_section_header, false)),
        CardActionViewHolder {
        /**
         * This holder exposes the section root, so CardActionViewHolder code can act on the whole
         * header row.
         */
        override val description: TextView = itemView.findViewById(R.id.tag_section_title)
        override val message: TextView = itemView.findViewById(R.id.tag_section_message)
        override val actionButton: ImageButton = itemView.findViewById(R.id.add_button)
        override val icon: ImageView = itemView.findViewById(R.id.arrow_icon)
        override val root: View = itemView
    }

    class TagContent(viewGroup: ViewGroup) : ProfileCardDetailViewHolder(
        viewGroup.inflateView(R.layout.list_item_tag_item, false)
    ),
        TaggedViewHolder {
        override val subtitleView: TextView = itemView.findViewById(R.id.name)
        override val iconView: ImageView = itemView.findViewById(R.id.icon)
        override val titleView: TextView = itemView.findViewById(R.id.description)
        /**
         * rootView here is the button_delete child, not the row root as in TagSection, so anything
         * applied to rootView only affects that button.
         */
        override val rootView: View = itemView.findViewById(R.id.button_delete)
    }
}
