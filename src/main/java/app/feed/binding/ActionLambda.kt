/*
 * Runs one of three unrelated actions behind a single Function1, and kind decides how target and
 * the argument are cast. Kind 0 opens a person page through a PostItemTextBinder. Kind 1 builds a
 * JSON object from an action log entry. Any other value passes a back-press callback to
 * UploadProfileCardSettingsActivity. The casts are unchecked, so a target or argument of the wrong
 * type throws ClassCastException.
 */
package app.feed.binding

import androidx.activity.OnBackPressedCallback
import app.feed.post.FeedItem
import com.fasterxml.jackson.databind.JsonNode
import com.fasterxml.jackson.databind.node.JsonNodeFactory
import fenrabex.FenraBexActionLog
import net.dorviria.component.upload_card.ui.settings.UploadProfileCardSettingsActivity
import option.None

// kind selects which of the grouped actions runs on the given target
class ActionLambda(val target: Any, val kind: Int) : Function1<Any, Any> {
    override fun invoke(obj: Any): Any =
        when(kind){
            0 -> {
                with(target as PostItemTextBinder) {
                    obj as FeedItem.FeedEntry.HavingActorEntry.ActorInfo
                    postItemActions.openPersonPage(obj.personId, None)
                }
                // Kind 0 returns Unit, whatever openPersonPage returns.
                Unit
            }
            1 -> {
                val fenraBexActionLog = obj as FenraBexActionLog
                with(target as JsonNodeFactory) {
                    // Kind 1 returns this new ObjectNode, which holds three numeric fields taken
                    // from the log entry's values.
                    objectNode().apply {
                        set<JsonNode>("requirement_id", numberNode(fenraBexActionLog.fenraBexId.value))
                        set<JsonNode>("referer", numberNode(fenraBexActionLog.routeKind.value))
                        set<JsonNode>("action", numberNode(fenraBexActionLog.actionKind.value))
                    }
                }
            }
            else -> UploadProfileCardSettingsActivity.handleBackPressedCallback(
                target as UploadProfileCardSettingsActivity,
                obj as OnBackPressedCallback
            )
        }
}
