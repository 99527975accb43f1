/*
 * Holds item view holder factories in a SparseArray keyed by int, empty at creation.
 */
package app.ui.fastadapter

import android.util.SparseArray
import androidx.recyclerview.widget.RecyclerView
import com.mikepenz.fastadapter.IItemVHFactory

class ViewHolderFactoryRegistry<ItemVHFactory : IItemVHFactory<out RecyclerView.ViewHolder>> {
    val factories: SparseArray<ItemVHFactory> = SparseArray()
}
