package app.eventshare

import androidx.activity.OnBackPressedCallback
import net.dorviria.component.createPost.ui.eventSharePost.CreateEventSharePostActivity
import net.dorviria.domain.person.PersonId
import option.NoneOption
import app.ui.action2.RecommendedFenraBexPostItemBinder

/**
 * kind 0 casts target to CreateEventSharePostActivity and p1 to OnBackPressedCallback; any other
 * kind expects a RecommendedFenraBexPostItemBinder and a PersonId.
 */
class EventSharePostCallback(private val kind: Int, private val target: Any) : (Any?) -> Any? {
    override operator fun invoke(p1: Any?): Any? {
        return when(kind) {
            0 -> CreateEventSharePostActivity.onBackCancel(target as CreateEventSharePostActivity, p1 as OnBackPressedCallback)
            else -> {
                (target as RecommendedFenraBexPostItemBinder).actions.onClickPerson(p1 as PersonId, NoneOption)
                Unit
            }
        }
    }
}
