/*
 * Shows the rows of a ContactListState in a list and indexes them into sections by their initial
 * headers. The init subscription to the store's changes recomputes the sections and then refreshes
 * the list, so the section ranges match the rows before any view is redrawn. getView picks a
 * layout per row kind and reuses the view holder kept in each row view's tag. Asynchronous work
 * started while binding is tracked as Disposables, so a recycled view can cancel the previous
 * row's load.
 */
package app.binding

import android.content.Context
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.SectionIndexer
import app.cardimage.setStartDrawable as setStartIcon
import app.cardimage.setVisible
import app.contact.ContactListRow
import app.contact.ContactListState
import app.feed.binding.OnAirEventClickListener
import app.person2.LinkStatusIcon
import app.rx.zip.DisposableContainer
import app.rx.zip.DisposableGroup
import app.rx.zip.observeOnMainSingle
import imageloading.LoadableImage
import app.userlist.ActionHolder as ContactCompanyItemViewBinder
import app.userlist.PersonViewHolder as ContactViewHolder
import app.userlist.PersonListItemConverter as PersonHolderBindConsumer
import app.person2.PersonListItem.PersonListItemData
import net.dorviria.component.main.ui.main.contact.SharedContactViewHolder
import option.Option
import io.reactivex.rxjava3.core.Single
import app.userlist.PersonListItemBinder
import views.cancelImageLoad
import views.loadCardImage
import io.reactivex.rxjava3.disposables.Disposable
import net.dorviria.R
import net.dorviria.domain.card.CardImage
import java.io.File

class ContactListAdapter internal constructor(
    context: Context,
    private val contactListItemStore: ContactListState,
    private val sectionHeaderViewBinder: SectionHeaderViewBinder,
    private val itemViewBinder: PersonListItemBinder,
    private val uploadingCardViewBinder: UploadingCardViewBinder,
    private val contactCompanyItemViewBinder: ContactCompanyItemViewBinder
) : BaseAdapter(), SectionIndexer, DisposableContainer {
    private val disposables = DisposableGroup(itemViewBinder)
    private val inflater = LayoutInflater.from(context)
    private var sections: List<Section> = emptyList()
    /**
     * When false, rebuildSections clears the sections, so the section indexer has nothing to
     * offer.
     */
    internal var grouped = true

    /**
     * Each initial header opens a section that runs up to the next header, or to the end of the
     * store. Example: a person row at 0, a header at 2 and 7 rows give an unnamed section 0..1 and
     * the header's section 2..6. While the store is loading, the previous sections are kept.
     */
    internal fun rebuildSections() {
        if (!grouped) {
            sections = emptyList()
            return
        }
        if (contactListItemStore.isLoading) {
            return
        }
        // Each section first gets a one-row range at its start index, and the second pass widens
        // it. An empty store gives no sections.
        sections = mutableListOf<MutableSection>().apply {
            for ((index, item) in contactListItemStore.withIndex()) {
                when (item) {
                    is ContactListRow.PersonRow -> null
                    is ContactListRow.PersonIdRow -> null
                    is ContactListRow.InitialHeader -> MutableSection(item.name, index..index)
                    is ContactListRow.CompanyRow -> null
                    is ContactListRow.UploadingCardRow -> null
                }?.let { section ->
                    add(section)
                } ?: run {
                    // 先頭がセクションヘッダーでない場合は名前が空のSectionを追加する
                    if (index == 0) {
                        add(MutableSection("", index..index))
                    }
                }
            }
        }.apply {
            // Each end is exclusive. With headers at 0 and 3 and a size of 7, this gives 0 until 3
            // and 3 until 7.
            forEachIndexed { i, section ->
                when (i < size - 1) {
                    true -> section.range = section.range.first until get(i + 1).range.first
                    false -> section.range = section.range.first until contactListItemStore.size
                }
            }
        }.map { section ->
            Section(section.name, section.range)
        }
    }

    /**
     * Both add and dispose forward to the shared DisposableGroup under the given key.
     */
    override fun add(disposable: Disposable, key: String?) {
        disposables.add(disposable, key)
    }

    override fun dispose(key: String?) {
        disposables.dispose(key)
    }

    init {
        // Sections must be rebuilt before notifyDataSetChanged, because the list reads them again
        // when it redraws.
        contactListItemStore.observeChanges().subscribe {
            rebuildSections()
            notifyDataSetChanged()
        }
            .also { disposables.putDisposable(it) }
    }

    override fun getCount(): Int {
        return contactListItemStore.size
    }

    /**
     * The position serves as the id, so ids are not stable when rows move.
     */
    override fun getItemId(i: Int): Long {
        return i.toLong()
    }

    override fun getItem(i: Int): Any {
        return contactListItemStore[i]
    }

    /**
     * i must be a valid index into sections, otherwise the list lookup throws.
     */
    override fun getPositionForSection(i: Int): Int {
        return sections[i].range.first
    }

    /**
     * The lookup is a linear scan over the sections and returns -1 when no section covers the
     * position, for example when the list is not grouped.
     */
    override fun getSectionForPosition(i: Int): Int {
        return sections.withIndex().firstOrNull { ir ->
            ir.value.range.let { range ->
                i in range.first..range.last
            }
        }?.index ?: -1
    }

    /**
     * The index shows Section.toString, which is the section's name.
     */
    override fun getSections(): Array<Any> {
        return sections.toTypedArray<Any>()
    }

    /**
     * The returned values range from 1 to 5, and all of them are below the count of 6 from
     * getViewTypeCount, as ListView requires.
     */
    override fun getItemViewType(i: Int): Int {
        return when (contactListItemStore[i]) {
            is ContactListRow.PersonRow -> ViewType.PERSON
            is ContactListRow.PersonIdRow -> ViewType.PERSON_ID
            is ContactListRow.CompanyRow -> ViewType.COMPANY
            is ContactListRow.InitialHeader -> ViewType.SECTION_HEADER
            is ContactListRow.UploadingCardRow -> ViewType.UPLOADING_CARD
        }.let { viewType ->
            viewType.intValue
        }
    }

    /**
     * The count includes HEADER, so it is 6 even though no row kind maps to it.
     */
    override fun getViewTypeCount(): Int {
        return ViewType.entries.size
    }

    override fun getView(i: Int, view: View?, parent: ViewGroup): View {
        val item = getItem(i) as ContactListRow

        return when (item) {
            is ContactListRow.PersonRow -> {
                val vh = if (view == null) {
                    val itemView = inflater.inflate(R.layout.contacts_item, parent, false)
                    ContactViewHolder.FullPersonViewHolder(itemView).also { itemView.tag = it }
                } else {
                    view.tag as ContactViewHolder.FullPersonViewHolder
                }
                itemViewBinder.bindPerson(vh, item)
                vh.itemView
            }
            is ContactListRow.PersonIdRow -> {
                // Person-id rows use their own view type, so a recycled view only ever comes from
                // another person-id row.
                val vh = if (view == null) {
                    val itemView = inflater.inflate(R.layout.contacts_item, parent, false)
                    ContactViewHolder.FullPersonViewHolder(itemView).also { itemView.tag = it }
                } else {
                    view.tag as ContactViewHolder.FullPersonViewHolder
                }
                // 再利用されたビューで進行中の読み込みを破棄する
                (vh.statusView.tag as? Disposable)?.dispose()
                vh.statusView.visibility = View.GONE
                vh.nameView.visibility = View.GONE
                vh.department.visibility = View.GONE
                vh.title.visibility = View.GONE
                vh.cardImageView.imageView.visibility = View.GONE
                vh.companyNameView.visibility = View.GONE
                vh.userIconView.visibility = View.GONE
                vh.subtitleView.visibility = View.GONE
                val statusView = vh.statusView
                @Suppress("UNCHECKED_CAST")
                val disposable = (itemViewBinder.personLoader.loadCard(item.value) as Single<Option<PersonListItemData>>)
                    .observeOnMainSingle()
                    .subscribe(PersonHolderBindConsumer(itemViewBinder, vh))
                // The load is tracked by the binder's disposables, and also by the status view's
                // tag so the next bind of this view can cancel it.
                itemViewBinder.disposables.putDisposable(disposable)
                statusView.tag = disposable
                vh.itemView
            }
            is ContactListRow.CompanyRow -> {
                val vh = if (view == null) {
                    val itemView = inflater.inflate(R.layout.contacts_company_item, parent, false)
                    ContactViewHolder.CompactViewHolder(itemView).also { itemView.tag = it }
                } else {
                    view.tag as ContactViewHolder.CompactViewHolder
                }
                vh.nameView.text = item.name
                vh.countView.text = item.personCount.toString()
                // A new listener is set on every bind, so a reused view always reports the company
                // row it currently shows.
                val listener = OnAirEventClickListener(1, contactCompanyItemViewBinder, item)
                vh.itemView.also { it.setOnClickListener(listener) }
            }
            is ContactListRow.InitialHeader -> {
                val vh = if (view == null) {
                    // The header holder builds its own view from the parent, so the inflater is
                    // not used here.
                    SharedContactViewHolder.PersonNameInitialSectionHeader(parent).also { it.itemView.tag = it }
                } else {
                    view.tag as SharedContactViewHolder.PersonNameInitialSectionHeader
                }
                vh.sectionName.text = item.name
                vh.itemView
            }
            is ContactListRow.UploadingCardRow -> {
                val vh = if (view == null) {
                    val itemView = inflater.inflate(R.layout.contacts_item, parent, false)
                    ContactViewHolder.FullPersonViewHolder(itemView).also { itemView.tag = it }
                } else {
                    view.tag as ContactViewHolder.FullPersonViewHolder
                }
                // A card that is uploading reuses the person layout, showing only the uploading
                // status and the card image.
                vh.statusView.setText(R.string.contact_card_status_uploading)
                vh.statusView.setVisible(true)
                vh.statusView.setStartIcon(LinkStatusIcon.NONE.iconResId)
                vh.nameView.setVisible(false)
                vh.department.setVisible(false)
                vh.title.setVisible(false)
                vh.companyNameView.setVisible(false)
                val localImage = item.cardImage as? LoadableImage
                // This cancels any image load still running for the reused view before a new one
                // starts.
                vh.cardImageView.cancelImageLoad()
                val imageView = vh.cardImageView.imageView
                val cardImageLoader = uploadingCardViewBinder.cardImageLoader
                // ローカルの画像ファイルが残っている場合のみ画像を表示する
                imageView.tag = if (localImage != null) {
                    // The local file is checked through the path of the image URL. If the file is
                    // gone, or the image is not a LoadableImage, the row shows NoImage.
                    val path = Uri.parse(localImage.url).path
                    if (File(path).exists()) {
                        cardImageLoader.loadCardImage(item.cardImage, vh.cardImageView)
                    } else {
                        cardImageLoader.loadCardImage(CardImage.NoImage, vh.cardImageView)
                    }
                } else {
                    cardImageLoader.loadCardImage(CardImage.NoImage, vh.cardImageView)
                }
                vh.itemView
            }
        }
    }

    /**
     * The range is a var only so that rebuildSections can widen it. Each MutableSection is copied
     * into a read-only Section before it is stored.
     */
    class MutableSection(
        override val name: String,
        override var range: IntRange
    ) : Section(name, range)

    open class Section(
        open val name: String,
        open val range: IntRange
    ) {
        /**
         * The toString is final so that the section indexer always shows the name.
         */
        final override fun toString(): String {
            return name
        }
    }

    enum class ViewType(val intValue: Int) {
        HEADER(0),
        SECTION_HEADER(1),
        PERSON(2),
        PERSON_ID(3),
        COMPANY(4),
        UPLOADING_CARD(5);

        companion object {
        }
    }
}
