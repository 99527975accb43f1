/*
 * RecyclerView adapter for labelled people, backed by a LabelledPersonListItemSource. Item count
 * and items are read from the store, and init subscribes to store.observe() through
 * toAdapterConsumer to refresh the list. Row binding is delegated to binder, which must be
 * assigned before the first bind. Each row's swipe layout is bound through one shared
 * ViewBinderHelper keyed by person id.
 */
package net.dorviria.component.label.ui

import adapters.toAdapterConsumer
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.companydetail.CompanyDetailClickListener
import app.label.ui.LabelledPersonListItemSource
import app.createpost.click.LabelActions
import net.dorviria.R
import net.dorviria.domain.actionlog.ActionId
import option.Options
import app.rx.zip.DisposableContainer
import app.rx.zip.DisposableGroup
import io.reactivex.rxjava3.internal.functions.Functions
import io.reactivex.rxjava3.disposables.Disposable

class LabelDetailAdapter(
    context: Context,
    internal val store: LabelledPersonListItemSource
) : RecyclerView.Adapter<RecyclerView.ViewHolder>(), DisposableContainer {

    /**
     * lateinit: reading it before it has been assigned throws
     * UninitializedPropertyAccessException, and onBindViewHolder reads it for every row.
     */
    lateinit var binder: LabelActions

    /* DisposableContainer実装ステート */
    private val disposables: DisposableGroup = DisposableGroup()

    private val inflater: LayoutInflater
    /**
     * openOnlyOne makes opening one row's swipe layout close any other open row.
     */
    val selectionState = com.chauthai.swipereveallayout.ViewBinderHelper().apply { openOnlyOne = true }

    override fun getItemCount(): Int = store.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder creates only this holder type, for every view
        // type.
        val labelUserHolder = holder as LabelDetailUserListItemViewHolder
        val info = store.get(position)
        binder.apply {
            this.binder.bind(
                labelUserHolder,
                info,
                Options.ofNullable(ActionId(999018001))
            )
            (labelUserHolder.footerView.value as android.view.View).setOnClickListener(CompanyDetailClickListener(2, this, info))
            // Keyed by the person id string, so a row's open or closed state follows the person,
            // not the position, when views are recycled.
            this@LabelDetailAdapter.selectionState.bind(labelUserHolder.detailView.value as com.chauthai.swipereveallayout.SwipeRevealLayout, info.personId.value.toString())
        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return LabelDetailUserListItemViewHolder(
            inflater.inflate(
                R.layout.list_item_labelled_user,
                parent,
                false
            )
        )
    }

    init {
        // inflater is a val with no initializer, so this init block must assign it. disposables is
        // declared above init, so it is already initialized when the subscription is registered.
        this.inflater = LayoutInflater.from(context)
        with(disposables) {
            // The subscription is kept in this adapter's group and ends when dispose is called
            // with the matching key.
            store.observe().subscribe(toAdapterConsumer(), Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION).autoDispose()
        }
    }

    override fun add(disposable: Disposable, key: String?) {
        disposables.add(disposable, key)
    }

    override fun dispose(key: String?) {
        disposables.dispose(key)
    }
}
