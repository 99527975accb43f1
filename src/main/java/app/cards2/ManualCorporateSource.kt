/*
 * Defines a per-room stream of boolean values about manual corporate rooms.
 */
package app.cards2

import io.reactivex.rxjava3.core.Flowable
import net.dorviria.domain.chat.RoomId

interface ManualCorporateSource {
    fun observeManualCorporate(roomId: RoomId): Flowable<Boolean>
}
