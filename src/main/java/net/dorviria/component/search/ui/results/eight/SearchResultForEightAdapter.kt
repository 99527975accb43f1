/*
 * Shows search results as a list of sections that mix company rows, user rows, separators, footers
 * and a premium promotion row. Each emission from the store replaces the list through submitList.
 * getItemViewType maps each SectionItem subtype to a ViewType, onCreateViewHolder builds the
 * matching holder, and onBindViewHolder fills it. Company and user rows are handed to the injected
 * binders. The promotion row builds its sample persons inline. The DisposableContainer overrides
 * forward to the group that also holds the store subscription.
 */
package net.dorviria.component.search.ui.results.eight

import android.graphics.Shader
import android.os.Build
import android.text.Html
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.binding3.BinderHolder as CompanyBinderHolder
import app.cardimage.inflateView
import app.cardimage.setEndDrawableSized
import app.onboarding3.NameFieldClickListener
import app.person2.LinkStatusIcon
import app.rx.zip.DisposableContainer
import app.rx.zip.DisposableGroup
import app.search.section.SectionItem
import io.reactivex.rxjava3.disposables.Disposable
import net.dorviria.R
import net.dorviria.common.ui.databinding.ListItemUser16dpBinding
import net.dorviria.common.util.AlwaysDifferentListItemCallback
import net.dorviria.component.search.databinding.DummyPersonImageBinding
import net.dorviria.component.search.ui.viewHolder.SearchResultListItemCompanySectionFooterViewHolder
import net.dorviria.component.search.ui.viewHolder.SearchResultListItemCompanyViewHolder
import net.dorviria.component.search.ui.viewHolder.SearchResultListItemSeparatorViewHolder
import net.dorviria.domain.actionlog.ActionId
import option.Options
import person.list.dummy.BinderHolder as UserBinderHolder
import person.list.dummy.RenderEffectFactory
import person.list.dummy.DummyPersonData
import tabs.ChannelListSource

/**
 * Items come from store.observe() through submitList, and the subscription is kept in this
 * adapter's own DisposableGroup, so it lasts until dispose is called on this adapter.
 */
class SearchResultForEightAdapter(
    store: ChannelListSource,
    private val companyBinder: CompanyBinderHolder,
    private val userBinder: UserBinderHolder,
    private val premiumPromoteDummyPersonViewHolderAction: PremiumPromoteOpener,
) : ListAdapter<SectionItem, RecyclerView.ViewHolder>(AlwaysDifferentListItemCallback<SectionItem>()), DisposableContainer {

    /**
     * The view-type int is the entry's ordinal, so SEPARATOR is 2. getItemViewType and
     * onCreateViewHolder both go through this enum, which keeps them consistent if the entries are
     * reordered.
     */
    enum class ViewType {
        COMPANY,
        COMPANY_SECTION_FOOTER,
        SEPARATOR,
        USER,
        USER_SECTION_FOOTER,
        PREMIUM_PROMOTE_DUMMY_PERSONS,
        ;

        val value: Int = ordinal
    }

    /**
     * Holds the store subscription made in init, plus whatever callers register through add and
     * addChild.
     */
    private val disposables = DisposableGroup()

    init {
        with(disposables) {
            store.observe()
                .subscribe { submitList(it) }
                .autoDispose()
        }
    }

    /**
     * The when has no else branch, so a new SectionItem subtype fails to compile until it gets a
     * ViewType. onCreateViewHolder and onBindViewHolder then need matching branches too.
     */
    override fun getItemViewType(position: Int): Int = when (getItem(position)) {
        is SectionItem.CompanyItem -> ViewType.COMPANY
        is SectionItem.CompanySectionFooter -> ViewType.COMPANY_SECTION_FOOTER
        is SectionItem.Separator -> ViewType.SEPARATOR
        is SectionItem.User -> ViewType.USER
        is SectionItem.UserSectionFooter -> ViewType.USER_SECTION_FOOTER
        is SectionItem.PremiumPromoteDummyPersons -> ViewType.PREMIUM_PROMOTE_DUMMY_PERSONS
    }.value

    /**
     * Finds the entry by searching for its value. An int not produced by getItemViewType throws
     * instead of returning a holder.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        when (ViewType.entries.firstOrNull { it.value == viewType }
               ?: throw IllegalArgumentException("Unexpected view-type ($viewType) is given.")
        ) {
            ViewType.COMPANY -> parent
                .inflateView(R.layout.list_item_company, false)
                .let(::SearchResultListItemCompanyViewHolder)
            ViewType.COMPANY_SECTION_FOOTER -> parent
                .inflateView(R.layout.list_item_company_section_footer, false)
                .let(::SearchResultListItemCompanySectionFooterViewHolder)
            ViewType.SEPARATOR -> parent
                .inflateView(R.layout.list_item_separator, false)
                .let(::SearchResultListItemSeparatorViewHolder)
            ViewType.USER -> parent
                .inflateView(R.layout.list_item_user_16dp, false)
                .let(::SearchResultListItemEightUserViewHolder)
            ViewType.USER_SECTION_FOOTER -> parent
                .inflateView(R.layout.list_item_person_section_footer, false)
                .let(::SearchResultListItemEightUserSectionFooterViewHolder)
            // This holder takes the parent itself instead of a view inflated here.
            ViewType.PREMIUM_PROMOTE_DUMMY_PERSONS -> SearchResultListItemPremiumPromoteDummyPersonsViewHolder(parent)
        }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int
    ) {
        val item: SectionItem = getItem(position)
        when (item) {
            is SectionItem.CompanyItem -> (holder as SearchResultListItemCompanyViewHolder).let {
                companyBinder.binder.bind(it, item.company)
            }
            is SectionItem.User -> (holder as SearchResultListItemEightUserViewHolder).let {
                // The user binder gets the whole User item rather than one of its fields, along
                // with a fixed action id wrapped as an option.
                userBinder.binder2.bind(it, item, Options.ofNullable(ActionId(999015008)))
            }
            is SectionItem.PremiumPromoteDummyPersons -> (holder as SearchResultListItemPremiumPromoteDummyPersonsViewHolder).binding.run {
                // The string resource carries HTML markup, which is parsed into styled text before
                // display.
                textView.text = Html.fromHtml(
                    root.resources.getString(R.string.search_result_premium_promote),
                    Html.FROM_HTML_MODE_LEGACY
                )
                // A new listener is set on every bind and replaces the one from the holder's
                // previous item.
                button.setOnClickListener(NameFieldClickListener(1, premiumPromoteDummyPersonViewHolderAction))
                // Both branches clear the container first, because a recycled holder still has the
                // rows from its last bind and they would pile up. A personCount of zero leaves the
                // container empty.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                    // RenderEffect is only available from API 31, so real user rows are shown with an effect applied
                    container.removeAllViews()
                    // item.personCount indexes the dummy persons directly, so it must not exceed that list's
                    // size.
                    repeat(item.personCount) { index ->
                        val userBinding = ListItemUser16dpBinding.inflate(LayoutInflater.from(root.context), container, false)
                        val person = DummyPersonData.dummyPersonItems[index]
                        // Fills the nested user row from the sample person. The link icon is fixed
                        // to the not-linked state.
                        userBinding.listItemUserBorderless16dp.listItemUserBorderless.run {
                            name.setText(person.name)
                            name.setEndDrawableSized(LinkStatusIcon.NOT_LINKED.iconResId)
                            companyName.setText(person.companyName)
                            department.setText(person.department)
                            title.setText(person.title)
                            cardImage.imageView.setImageResource(person.cardImageRes)
                            userIcon.setImageResource(person.userIconRes)
                        }
                        // The effect is set on each row's root separately, after its text and
                        // images are set.
                        userBinding.root.setRenderEffect(RenderEffectFactory.create(Shader.TileMode.REPEAT))
                        // The row was inflated without attaching, so it is added here explicitly.
                        container.addView(userBinding.root)
                    }
                } else {
                    // Older versions show prepared images instead
                    container.removeAllViews()
                    // item.personCount must not exceed dummyPersonImages' size.
                    repeat(item.personCount) { index ->
                        val imageBinding = DummyPersonImageBinding.inflate(LayoutInflater.from(container.context), container, true)
                        // The inflate above passes true, so this image row is already inside the
                        // container and needs no addView.
                        val image = SearchResultListItemPremiumPromoteDummyPersonsViewHolder.dummyPersonImages[index]
                        imageBinding.dummyPersonName.setImageResource(image.letter)
                        imageBinding.dummyPersonCard.setImageResource(image.card)
                    }
                }
            }
            is SectionItem.CompanySectionFooter,
            is SectionItem.Separator,
            is SectionItem.UserSectionFooter -> {
                // NOOP
            }
        }
    }

    /**
     * add, dispose and addChild act on the same group that holds the store subscription.
     */
    override fun add(
        disposable: Disposable,
        tag: String?
    ) {
        disposables.add(disposable, tag)
    }

    override fun dispose(tag: String?) {
        disposables.dispose(tag)
    }
    override fun addChild(child: DisposableContainer) = disposables.addChild(child)
}
