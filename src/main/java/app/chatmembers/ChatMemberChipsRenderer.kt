/*
 * Rebuilds the row of selected-member chips in a flexbox each time the selection list changes. Old
 * chips are removed, and one TextView is inflated for each item in the controller's store and
 * inserted ahead of the last child. The scroll container height is then recomputed after layout,
 * and the text field's hint and contents are reset. Removable items get a click listener bound to
 * the controller; the rest are disabled and their clicks do nothing.
 */
package app.chatmembers

import android.widget.EditText
import android.widget.ScrollView
import android.widget.TextView
import app.binding2.PeopleRecommendationClickListener
import app.cardimage.doOnGlobalLayout
import app.cardimage.inflateView
import app.cardimage.setEndDrawable
import app.observable.list.ObservableList
import com.google.android.flexbox.FlexboxLayout
import io.reactivex.rxjava3.functions.Consumer
import net.dorviria.R

class ChatMemberChipsRenderer(
    private val controller: ChatMemberSelectionController,
    private val flexboxLayout: FlexboxLayout,
    private val scrollView: ScrollView,
    private val editText: EditText
) : Consumer<ObservableList.ListChange> {

    /**
     * The change itself is never inspected; every change triggers a full rebuild from the store.
     */
    override fun accept(it: ObservableList.ListChange) {
        // リセット
        if (flexboxLayout.childCount >= 2) {
            // Removes every child except the last, which stays at the end as the input slot; with
            // fewer than two children there are no chips to remove.
            flexboxLayout.removeViews(0, flexboxLayout.childCount - 1)
        }

        val chipViews = controller.chatMemberSelectionItemStore
            .map { chatMemberSelectionItem ->
                (inflateView(flexboxLayout, R.layout.part_chat_member_text, false) as TextView)
                    .apply {
                        this.text = chatMemberSelectionItem.name
                        if (chatMemberSelectionItem.removable) {
                            this.isEnabled = true
                            setOnClickListener(PeopleRecommendationClickListener(1, controller, chatMemberSelectionItem))
                            setEndDrawable(2131231003)
                        } else {
                            this.isEnabled = false
                            setOnClickListener {
                                // 何もしない
                            }
                            setEndDrawable(0)
                        }
                    }
            }
        // Inserting at each index places the chips before the kept last child, in store order.
        chipViews.forEachIndexed { index, chatMemberSelectionItemView ->
            flexboxLayout.addView(chatMemberSelectionItemView, index)
        }

        // Line heights are known only after layout, so the height update waits for the next global
        // layout.
        flexboxLayout.doOnGlobalLayout(FlexLinesHeightUpdater(flexboxLayout, scrollView))

        editText.let { e ->
            e.hint =
                when {
                    // The hint shows only when no chips exist; otherwise it is blank.
                    chipViews.isEmpty() ->
                        controller.context.getString(R.string.v8_activity_select_chat_member_text_hint)
                    else -> ""
                }
            // Typed text is cleared after every selection change.
            e.editableText.clear()
        }
    }
}
