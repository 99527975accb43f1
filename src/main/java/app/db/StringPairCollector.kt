/*
 * Acts as a one-argument callback whose behaviour is picked by kind. With kind 0 it casts target
 * to a list and appends columns 0 and 1 of the given cursor as a string pair, returning Unit. Any
 * other kind casts target to the activity and returns the result of its listener's back handler.
 */
package app.db

import android.database.Cursor
import androidx.activity.OnBackPressedCallback
import net.dorviria.component.personDetail.ui.ralrinex.create.CreateRalriNexActivity

class StringPairCollector(private val target: Any, private val kind: Int) : (Any) -> Any? {
    override operator fun invoke(p1: Any): Any? {
        return when (kind) {
            0 -> {
                (target as ArrayList<Pair<String, String>>).add((p1 as Cursor).run {
                    Pair(getString(0), getString(1))
                })
                Unit
            }
            // Back runs what the screen's own back callback runs.
            else -> (target as CreateRalriNexActivity).viewModel.listener.onClickBack()
        }
    }
}
