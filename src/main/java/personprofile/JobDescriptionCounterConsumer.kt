/*
 * Turns an incoming count into the job description counter text and shows it in counterView,
 * reading the string resource through the owner's context.
 */
package personprofile

import android.widget.TextView
import io.reactivex.rxjava3.functions.Consumer
import net.dorviria.R

class JobDescriptionCounterConsumer(
    val counterView: TextView,
    val owner: PersonDetailHeaderHolder,
) : Consumer<Int> {
    override fun accept(count: Int) {
        // The format arguments are count and then 300, so a count of 42 fills the first slot with
        // 42.
        val text = owner.context.getString(
            R.string.profile_item_job_description_edit_word_count, count, 300
        )
        counterView.text = text
    }
}
