package app.cardscan.photo

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import io.realm.Realm
import net.dorviria.component.personDetail.ui.evdeNo.menu.SharedEvdeNoUpdateOrderSetAsSubConfirmDialog
import net.dorviria.datasource.realm.entity.Task2

class EvdeNoMenuComposable(
    private val owner: Any,
    private val index: Int,
    private val kind: Int,
) : Function2<Any, Any, Any?> {
    override fun invoke(store: Any, realm: Any): Any? {
        return when (kind) {
            0 -> {
                val r = realm as Realm
                val l = owner as FenbeRaListModel
                val query = r.where(Task2::class.java)
                val results = query.findAll()
                // toList copies every Task2 row to pick one. An index past the end throws
                // IndexOutOfBoundsException.
                val n = results.toList()[index]
                l.toListItem(n)
            }
            else -> {
                val c = store as Composer
                // index doubles as the Compose changed flags here, and bit 0 is forced on before
                // updateChangedFlags.
                val dc = updateChangedFlags(index or '\u0001'.code)
                SharedEvdeNoUpdateOrderSetAsSubConfirmDialog(owner as app.collaboration.CollaborationSettingsPresenter, c, dc)
            }
        }
    }
}
