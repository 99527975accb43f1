package net.dorviria.component.upload_card.ui.fenbeRa

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * RecyclerView用のViewHolderの基底クラス
 */
abstract class FenbeRaListViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
