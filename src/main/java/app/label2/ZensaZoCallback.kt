/*
 * On a successful response it ignores the value and stores labelIds for the target's person, and
 * any target other than Person fails the cast.
 */
package app.label2

import io.reactivex.rxjava3.functions.Consumer
import net.dorviria.domain.label.ZensaZoTarget
import net.dorviria.domain.label.LabelId

internal class ZensaZoCallback<T>(
    val owner: LabelAttacher,
    val target: ZensaZoTarget,
    val labelIds: List<LabelId>
) : Consumer<T> {

    override fun accept(t: T) {
        val repository = owner.repository
        val personId = (target as ZensaZoTarget.Person).personId
        repository.labellingDao.setLabelsForPerson(labelIds.toMutableList(), personId)
    }
}
