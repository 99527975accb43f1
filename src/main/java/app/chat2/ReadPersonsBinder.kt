/*
 * Fills a chat message's read-receipt area with the people who read it. When the message lists
 * none, the area is hidden. Otherwise it builds a comma-joined name list that is shown only after
 * a tap, up to ten avatar icons, and a "+n" count for the rest.
 */
package app.chat2

import android.annotation.SuppressLint
import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import app.cardimage.AppUiUtils
import app.image4.EightImageLoader
import app.onair.roomimage.loadRoomImage
import app.person.util.getImageUrl
import net.dorviria.R
import net.dorviria.datasource.realm.entity.ConversationEntity
import net.dorviria.datasource.realm.entity.MessageEntity

internal object ReadPersonsBinder {

    @SuppressLint("SetTextI18n")
    fun bindReadPersons(context: Context, readPersonArea: LinearLayout, messageEntity: MessageEntity, gravity: Int, eightImageLoader: EightImageLoader) {
        val readCompanies = messageEntity.companies
        if (readCompanies.isEmpty()) {
            readPersonArea.setVisibility(View.GONE)
            return
        }
        val readPersonNames = readPersonArea.findViewById<TextView>(R.id.read_person_names)
        val readPersonIconsArea = readPersonArea.findViewById<LinearLayout>(R.id.read_person_icons_area)
        // The area is shown again in case a previous bind on it hid it.
        readPersonArea.setVisibility(View.VISIBLE)
        // 既読詳細の名前表示
        readPersonNames.setVisibility(View.GONE)
        // テキスト表示の位置
        readPersonNames.setGravity(gravity)
        // Entries without a person are dropped, and repeated persons are kept once before names
        // are taken. For example, entries A, A, null, B join to "A,B".
        val names = messageEntity.companies
                .mapNotNull { p -> p.person }
                .distinct()
                .map { p -> p.name }
        readPersonNames.setText(context.getString(R.string.v8_activity_chat_room_read_person_names, names.joinToString(",")))
        // 既読詳細のアイコン表示
        readPersonIconsArea.setVisibility(View.VISIBLE)
        // テキスト以外の子要素の削除
        (0 until readPersonIconsArea.childCount)
                .map { readPersonIconsArea.getChildAt(it) }
                .filterNot { it is TextView }
                .forEach { readPersonIconsArea.removeView(it) }
        // アイコンの追加
        messageEntity.companies.take(10).map { person ->
            val cardImage = AppUiUtils.inflateView(
                    readPersonIconsArea, R.layout.activity_chat_room_list_message_item_read_person_icon, false) as ImageView
            eightImageLoader.loadRoomImage(person.getImageUrl(), cardImage, ConversationEntity.ConversationType.PRIVATE)
            cardImage
        }.forEach {
            // Icons are added after the cleanup above, so the row holds only these icons plus its
            // TextViews.
            readPersonIconsArea.addView(it)
        }
        // アイコン表示に収まらないだけ数の表示
        if (messageEntity.companies.size > 10) {
            // 残りの人数表示
            val readPersonCount = readPersonIconsArea.findViewById<TextView>(R.id.read_person_count)
            readPersonCount.setVisibility(View.VISIBLE)
            // The count is the number of entries past ten; for example, 13 entries show "+3".
            readPersonCount.setText("+" + (messageEntity.companies.size - 10))
        } else {
            // 残りの人数表示をなくす
            readPersonIconsArea.findViewById<View>(R.id.read_person_count)
                    .setVisibility(View.GONE)
        }
        // タップした場合は名前を表示させる
        readPersonArea.setOnClickListener { readPersonNames.setVisibility(View.VISIBLE) }
    }
}
