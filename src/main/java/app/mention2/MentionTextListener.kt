/*
 * Combines text-change, batch-edit and selection callbacks into one listener type.
 */
package app.mention2

import android.text.TextWatcher
import net.dorviria.common.ui.views.MentionableEditText

interface MentionTextListener : TextWatcher, MentionableEditText.BatchEditListener {
    fun onSelectionChanged(selStart: Int, selEnd: Int)
}
