/*
 * Makes backspace in an empty text field act on the chip just before it, as if that chip were
 * tapped.
 */
package app.chatmembers

import android.view.KeyEvent
import android.view.View
import android.widget.EditText
import com.google.android.flexbox.FlexboxLayout

class ChipBackspaceListener(
    private val editText: EditText,
    private val controller: ChatMemberSelectionController,
    private val flexboxLayout: FlexboxLayout
) : View.OnKeyListener {
    override fun onKey(view: View, keyCode: Int, event: KeyEvent): Boolean {
        // Only a DEL key press on an empty field is handled; other keys fall through to the field.
        if (editText.text.isEmpty() && keyCode == KeyEvent.KEYCODE_DEL && event.action == KeyEvent.ACTION_DOWN) {

            // 入力欄の直前にある最後のチップを押下扱いにする
            if (flexboxLayout.childCount >= 2) {
                // The last child is the input, so childCount - 2 is the last chip; with three
                // children, that is index 1.
                flexboxLayout.getChildAt(flexboxLayout.childCount - 2).callOnClick()
            }

            // The key is consumed even when there are no chips.
            return true
        }
        return false
    }
}
