/*
 * Performs a side effect chosen by kind and casts target to the type that branch expects. Kind 0
 * stores the event as a PersonDetailStore's state, kind 2 saves it as an ElvaRenStatus, and any
 * other kind sets a fixed drawable on an ImageView. apply ignores both its argument and kind and
 * returns target as a PostEntity.
 */
package app.person.store

import android.widget.ImageView
import app.model.PostEntity
import app.gardatec.GardaTecStarter
import app.persondetail.ProfileItem
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.functions.Function
import net.dorviria.R
import net.dorviria.domain.elvaRen.ElvaRenStatus

internal class SwitchingConsumer(
        private val target: Any,
        private val kind: Int,
) : Consumer<Any>, Function<Unit, Any> {
    override fun accept(eventT: Any) {
        when (kind) {
            0 -> {
                (target as PersonDetailStore).state = eventT as ProfileItem
            }
            2 -> {
                (target as GardaTecStarter).statusRepository.saveStatus(eventT as ElvaRenStatus)
            }
            else -> {
                (target as ImageView).setImageResource(R.drawable.icon_signature_all_gray)
            }
        }
    }

    override fun apply(t: Unit): Any {
        return target as PostEntity
    }
}
