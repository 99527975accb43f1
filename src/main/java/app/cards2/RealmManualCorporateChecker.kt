/*
 * Tells, for one room, whether its stored conversation is a corporation room with manual apply
 * mode. It runs a Realm query through usingQueryResource and turns the first row of each result
 * into an Option. It drops empty results and then unwraps the remaining values into plain
 * booleans.
 */
package app.cards2

import app.person.store.RealmQueryAction
import app.person.util.toRoomKind
import app.person.util.toRoomType
import app.realm.LiveRealm
import io.reactivex.rxjava3.core.BackpressureStrategy
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.functions.Function
import io.reactivex.rxjava3.functions.Predicate
import net.dorviria.datasource.realm.entity.ConversationEntity
import net.dorviria.domain.chat.RoomId
import option.NoneOption
import option.Option
import option.SomeOption
import io.realm.RealmResults
import ixrolia.usingQueryResource

class RealmManualCorporateChecker(
    private val realmManager: LiveRealm
) : ManualCorporateSource {

    override fun observeManualCorporate(roomId: RoomId): Flowable<Boolean> {
        // The query is cast to RealmResults<ConversationEntity>. A different result type would
        // make the later mapping fail.
        return realmManager.usingQueryResource({ store, realm ->
            @Suppress("UNCHECKED_CAST")
            (RealmQueryAction(roomId, 1)(store, realm) as RealmResults<ConversationEntity>)
        })
            .map<Option<Boolean>> { results ->
                val entity = results.collection.firstOrNull()
                // With no stored room there is no answer, so nothing is emitted rather than false.
                if (entity == null) {
                    NoneOption
                } else {
                    val type = entity.toRoomType()
                    val conversationType = ConversationEntity.ConversationType.CORPORATION
                    val apply = ConversationEntity.ApplyMode.MANUAL
                    // Both conditions must hold: a corporation room in automatic mode, or a manual
                    // room of another type, both give false. Equal values are not deduplicated, so
                    // each query update emits again.
                    SomeOption(
                        type == conversationType && entity.toRoomKind() == apply
                    )
                }
            }
            .filter(PresentOptionFilter)
            .map(BooleanValueExtractor)
            .toFlowable(BackpressureStrategy.LATEST)
    }

    private object BooleanValueExtractor : Function<Option<Boolean>, Boolean> {
        override fun apply(option: Option<Boolean>): Boolean = option.getOrThrow()
    }

    private object PresentOptionFilter : Predicate<Option<Boolean>> {
        override fun test(option: Option<Boolean>): Boolean = option is SomeOption
    }
}
