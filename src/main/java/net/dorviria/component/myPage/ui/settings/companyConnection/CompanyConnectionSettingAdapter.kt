/*
 * Binds the company connections held in CompanyConnectionsStore to a RecyclerView, reading the
 * size and items from the store on each call instead of keeping its own list. A subscription to
 * the store's changes redraws every row, and row clicks go out through ActionListener with the
 * connection's id.
 */
package net.dorviria.component.myPage.ui.settings.companyConnection

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.rx.zip.DisposableContainer
import app.rx.zip.DisposableGroup
import app.viewitem.CompanyConnectionViewItem
import connections.CompanyConnectionsStore
import net.dorviria.R

/**
 * One row per company connection: the company name, with the check on connections that are active.
 * A row click asks the listener to open that connection's status selector.
 */
class CompanyConnectionSettingAdapter(
    private val companyConnectionsStore: CompanyConnectionsStore,
    private val actionListener: ActionListener
) : RecyclerView.Adapter<CompanyConnectionSettingAdapter.ViewHolder>(), DisposableContainer by DisposableGroup() {

    interface ActionListener {
        fun openSettingSelector(companyConnectionId: String)
    }

    class ViewHolder(val textView: TextView) : RecyclerView.ViewHolder(textView)

    init {
        /**
         * autoDispose adds the subscription to this adapter's DisposableGroup, so it lasts until
         * dispose is called on the adapter.
         */
        companyConnectionsStore.observeChanges().subscribe { notifyDataSetChanged() }.autoDispose()
    }

    override fun getItemCount(): Int = companyConnectionsStore.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.list_item_company_connection, parent, false) as TextView)

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = companyConnectionsStore[position]
        holder.textView.text = item.companyName
        // Resource id 0 sets no drawable, which clears a check left on a recycled row by an active
        // connection.
        val check = if (item.status == CompanyConnectionViewItem.ConnectionStatus.ACTIVE) R.drawable.check_setting_icon else 0
        holder.textView.setCompoundDrawablesWithIntrinsicBounds(0, 0, check, 0)
        // Rebound on every bind, so the click carries the id of the item shown now and not that of
        // an earlier row.
        holder.textView.setOnClickListener { actionListener.openSettingSelector(item.id) }
    }
}
