/*
 * Shows the items of a tag item source as a list, with one row layout for label content items and
 * another for the empty item that offers creating a label. In init it subscribes to the source's
 * changes and passes them to the adapter through the consumer made by toAdapterConsumer. The
 * subscription is kept in a DisposableGroup that also backs this adapter's DisposableContainer
 * methods. Each row's view type comes from the kind of item at its position, and binding then sets
 * the texts and click listener for that kind.
 */
package net.dorviria.component.label.ui.attach

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.postdetail.PostDetailClickListener
import io.reactivex.rxjava3.disposables.Disposable
import app.label.ui.TagItem
import app.label.ui.TagItemSource
import app.click.label.LabelClickListener
import net.dorviria.R
import net.dorviria.domain.tag.TagId
import app.observable.list.toAdapterConsumer
import app.rx.zip.DisposableContainer
import app.rx.zip.DisposableGroup

class CandidateLabelListAdapter<TagIdType : TagId>(
    context: Context,
    private val store: TagItemSource<TagIdType>,
    internal val actions: CandidateLabelActions<TagIdType>,
) :
    RecyclerView.Adapter<CandidateLabelItemViewHolder>(), DisposableContainer {
    private val inflater = LayoutInflater.from(context)

    interface CandidateLabelActions<TagIdType> {
        fun attachLabel(tagId: TagIdType)
        fun createNewLabel()
    }

    private val disposables = DisposableGroup()

    /**
     * Subscribing here means updates reach the adapter from construction on, until the group is
     * disposed through this container.
     */
    init {
        disposables.add(store
            .observeChanges()
            .subscribe(toAdapterConsumer(this)))
    }

    /**
     * The container methods forward to the same group that holds the store subscription, so
     * disposables added here share its lifetime.
     */
    override fun add(disposable: Disposable, key: String?) {
        disposables.add(disposable, key)
    }

    override fun dispose(key: String?) {
        disposables.dispose(key)
    }

    override fun addChild(child: DisposableContainer) {
        disposables.addChild(child)
    }

    override fun getItemCount() = store.size

    /**
     * Content items map to 0 and empty items to 1, and onCreateViewHolder turns that number back
     * into a holder class.
     */
    override fun getItemViewType(position: Int) =
        when (store[position]) {
            is TagItem.TagItemContent -> ViewType.CONTENT.value
            is TagItem.TagItemEmpty -> ViewType.CREATE_LABEL.value
        }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): CandidateLabelItemViewHolder =
        when (ViewType.fromInt(viewType)) {
            ViewType.CONTENT -> CandidateLabelItemViewHolder.Content(inflater.inflate(R.layout.list_item_candidate_label_content, parent, false))
            ViewType.CREATE_LABEL -> CandidateLabelItemViewHolder.CreateLabel(
                inflater.inflate(
                    R.layout.list_item_candidate_label_create_label,
                    parent,
                    false,
                ),
            )
        }

    override fun onBindViewHolder(
        holder: CandidateLabelItemViewHolder,
        position: Int,
    ) {
        val item = store[position]

        when (item) {
            is TagItem.TagItemContent -> {
                // This cast holds because the view type for this position chose the Content holder
                // for a content item.
                holder as CandidateLabelItemViewHolder.Content
                holder.nameView.text = item.labelName
                holder.countView.text = item.count.toString()
                holder.root.setOnClickListener(PostDetailClickListener(1, this, item))
            }
            is TagItem.TagItemEmpty -> {
                (holder as CandidateLabelItemViewHolder.CreateLabel).root.setOnClickListener(LabelClickListener(this, 0))
            }
        }
    }

    enum class ViewType(val value: Int) {
        CONTENT(0),
        CREATE_LABEL(1),
        ;

        companion object {
            /**
             * A linear lookup by number, for example 1 gives CREATE_LABEL, while 2 matches no
             * entry and throws.
             */
            fun fromInt(value: Int) =
                entries.firstOrNull { it.value == value }
                    ?: throw IllegalArgumentException("Unexpected view type ($value) is given.")
        }
    }
}
