/*
 * Binds each entry of the injected FenraBexList to an item_hiring row showing its first
 * requirement image and its title. The whole adapter refreshes when either the company status
 * store or the list store emits. Each row's click listener captures the joined state current at
 * bind time, together with the navigator. Image loads are kept in the ImageView's tag, so a
 * recycled row can clear the previous load before starting another.
 */
package net.dorviria.component.companyDetail.ui.hiring

import adapters.toAdapterConsumer
import android.view.ViewGroup
import androidx.compose.runtime.internal.StabilityInferred
import androidx.recyclerview.widget.RecyclerView
import app.company.status.CompanyStatusStore
import app.rx.zip.DisposableContainer
import app.rx.zip.DisposableGroup
import app.hiring.click.HiringDetailNavigator
import app.hiring.click.HiringListItemClickListener
import app.hiring.click.ToEmptyMapper
import app.image4.Clearable
import app.image4.EightImageLoader
import javax.inject.Inject
import logging.ActionLogger
import net.dorviria.R
import app.fenrabex.repository.FenraBexList
import app.cardimage.AppUiUtils
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.internal.functions.Functions

@StabilityInferred(parameters = 0)
class HiringListAdapter @Inject constructor(
    val itemStore: FenraBexList,
    val companyStatusStore: CompanyStatusStore,
    val action: HiringDetailNavigator,
    val eightImageLoader: EightImageLoader,
    val actionLogger: ActionLogger,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>(),
    DisposableContainer by DisposableGroup() {

    /**
     * Subscribed once at construction. autoDispose ties the subscription to this adapter's
     * DisposableGroup, which the owning activity disposes.
     */
    init {
        Observable.merge(
            companyStatusStore.observe(),
            itemStore.observeChanges()
        )
            .map(ToEmptyMapper)
            .subscribe(toAdapterConsumer(), Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION)
            .autoDispose()
    }

    override fun getItemCount(): Int {
        return itemStore.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return HiringListItemViewHolder(
            AppUiUtils.inflateView(parent, R.layout.item_hiring, false),
            action,
            eightImageLoader,
            actionLogger,
        )
    }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int,
    ) {
        val holder = holder as HiringListItemViewHolder
        val item = itemStore[position]
        // Read at bind time. A later status change reaches the listener only because the status
        // stream above triggers a rebind.
        val currentCompanyStatus = companyStatusStore.value

        holder.run {
            image.run {
                (tag as? Clearable)?.run {
                    clear()
                }
                val imageUrls = item.requirementImageUrls

                // With no URLs the tag keeps the handle just cleared. The next bind clears that
                // handle again, which is harmless.
                if (imageUrls.isEmpty()) {
                    // 画像urlが存在しない場合はimageLoaderを使わずに直接画像セット
                    setImageResource(R.drawable.default_company_logo)
                } else {
                    // The returned handle goes into the tag for the next bind's clear. Only the
                    // first URL is shown in the list.
                    tag = eightImageLoader.loadImageOrPlaceholder(
                        this,
                        imageUrls[0],
                        R.drawable.default_company_logo,
                        false
                    )
                }
            }
            title.text = item.title

            // The listener receives this holder, which carries the navigator used to open the
            // detail screen.
            itemView.setOnClickListener(
                HiringListItemClickListener(currentCompanyStatus.isJoined, this, item)
            )
        }
    }
}
