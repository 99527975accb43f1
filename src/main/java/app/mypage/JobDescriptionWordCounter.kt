/*
 * Runs on each text change. It stores the text in the editor, shows the current length against the
 * limit, and enables saving only for changed text within the limit.
 */
package app.mypage

import android.view.View
import android.widget.TextView
import io.reactivex.rxjava3.functions.Consumer
import net.dorviria.R

class JobDescriptionWordCounter(
  val editor: JobDescriptionEditor,
  val wordCountView: TextView,
  val anchorView: View,
  val maxLength: Int,
) : Consumer<CharSequence> {
  override fun accept(p1: CharSequence) {
    editor.jobDescription = p1.toString()
    wordCountView.text = anchorView.context.getString(R.string.profile_item_job_description_edit_word_count, p1.length, maxLength)
    // With maxLength 100 and a saved value of "Sales", typing "Sales" gives false because nothing
    // changed, and typing "Sales lead" gives true.
    val isButtonEnabled = editor.jobDescription != editor.myJobDescriptionStore.value.value && editor.jobDescription.length <= maxLength
    editor.enabled.accept(isButtonEnabled)
  }
}
