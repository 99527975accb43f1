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

/**
 * Row count and content come from the store. Every store emission is forwarded to adapter change
 * notifications, subscribed at construction.
 */
class LabelDetailAdapter(
    context: Context,
    private val store: LabelledPersonListItemSource
) : RecyclerView.Adapter<RecyclerView.ViewHolder>(), DisposableContainer {

    /**
     * Must be assigned before the first bind, since onBindViewHolder reads it.
     */
    lateinit var binder: LabelActions

    /* DisposableContainer実装ステート */
    private val disposables: DisposableGroup = DisposableGroup()

    private val inflater: LayoutInflater
    val selectionState = li.g_2().apply { d = true }

    override fun getItemCount(): Int = store.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // onCreateViewHolder creates only this type, so the cast holds for every row.
        val labelUserHolder = holder as LabelDetailUserListItemViewHolder
        val info = store.get(position)
        binder.apply {
            labelledPersonUserListItemViewBinder.bind(
                labelUserHolder,
                info,
                Options.ofNullable(ActionId(999018001))
            )
            labelUserHolder.footerView.setOnClickListener(CompanyDetailClickListener(2, this, info))
            // Selection is keyed by the person id string rather than by position.
            this@LabelDetailAdapter.selectionState.a(labelUserHolder.detailView, info.personId.value.toString())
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
        this.inflater = LayoutInflater.from(context)
        with(disposables) {
            // Held in this adapter's own group until dispose is called.
            store.observe().A(toAdapterConsumer(), oc.a_2.e, oc.a_2.c).autoDispose()
        }
    }

    override fun add(disposable: kc.b, key: String?) {
        disposables.add(disposable, key)
    }

    override fun dispose(key: String?) {
        disposables.dispose(key)
    }
}
