package app.ui.fastadapter

import android.util.SparseArray
import androidx.recyclerview.widget.RecyclerView

class ViewHolderFactoryRegistry<ItemVHFactory : b8.h_2<out RecyclerView.ViewHolder>> {
    /**
     * Keyed by int view type; SparseArray avoids boxing the keys.
     */
    val factories: SparseArray<ItemVHFactory> = SparseArray()
}
