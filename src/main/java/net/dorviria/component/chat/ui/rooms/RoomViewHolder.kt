/*
 * Inflates one room row and looks up, once per holder, each view that the adapter fills, so
 * binding works on cached references. The adapter reads these fields directly and sets their text,
 * colors, visibility and tags itself.
 */
package net.dorviria.component.chat.ui.rooms

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import app.image4.EightImageLoader
import net.dorviria.R
import text.format.SpaceJoiner
import viewutil.inflateView

/**
 * The context is kept for the string, color and date-formatting lookups that the adapter makes
 * while binding.
 */
internal class RoomViewHolder constructor(
    val context: Context,
    parent: ViewGroup,
    val imageLoader: EightImageLoader
) :
    RecyclerView.ViewHolder(
        parent.inflateView(R.layout.activity_chat_room_list_item, false)
    ) {
    val dateText: TextView = itemView.findViewById(R.id.activity_chat_room_list_item_date_text)
    val nameText: TextView = itemView.findViewById(R.id.activity_chat_room_list_item_name_text)
    val visitorCountText: TextView = itemView.findViewById(R.id.activity_chat_room_list_item_visitor_count)
    val companyText: TextView = itemView.findViewById(R.id.activity_chat_room_list_item_company_text)
    val messageText: TextView = itemView.findViewById(R.id.activity_chat_room_list_item_message_text)
    val personIcon: ImageView = itemView.findViewById(R.id.activity_chat_room_list_item_icon)
    val scoutPersonIcon: ImageView = itemView.findViewById(R.id.activity_chat_room_list_item_icon_scout_person)
    val scoutMark: View = itemView.findViewById(R.id.activity_chat_room_list_item_scout_mark)
    val newsMark: View = itemView.findViewById(R.id.activity_chat_room_list_item_news_mark)
    /**
     * The constraint layout that the adapter clones and rewrites on each bind to move the visitor
     * count's end anchor.
     */
    val rootLayout: ConstraintLayout = itemView.findViewById(R.id.room_root_layout)
    /**
     * Built once per holder; the adapter uses its joiner to combine the kana and description in
     * the private-room subtitle.
     */
    val roomIconHelper = SpaceJoiner(context)
}
