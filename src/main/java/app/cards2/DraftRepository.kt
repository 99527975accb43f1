/*
 * Keeps per-room draft text in memory and lets callers watch, set or clear one room's draft. Every
 * change mutates the single map held by the relay and pushes it again, so each getTitle stream
 * sees every room's changes and narrows them down to its own room.
 */
package app.cards2

import com.jakewharton.rxrelay3.BehaviorRelay
import io.reactivex.rxjava3.core.BackpressureStrategy
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.functions.Function
import io.reactivex.rxjava3.functions.Predicate
import net.dorviria.domain.chat.RoomId
import option.Option
import option.SomeOption
import option.ofNullable

class DraftRepository : RoomTitleStore {
    // The same map instance is mutated and re-emitted on every change.
    private val drafts = BehaviorRelay.createDefault(mutableMapOf<RoomId, String>())

    override fun getTitle(roomId: RoomId): Flowable<String> {
        // Any change to another room re-emits the same text, which distinctUntilChanged drops:
        // after setTitle("hi", A) and then setTitle("x", B), getTitle(A) emits "hi" only once. A
        // room with no draft emits nothing, so clearing a draft sends no value to its watchers.
        return drafts.map(DraftLookup(roomId))
            .filter(DraftPresentFilter)
            .map(DraftTextExtractor)
            .distinctUntilChanged()
            .toFlowable(BackpressureStrategy.LATEST)
    }

    override fun clearTitle(roomId: RoomId) {
        // The relay starts with a default map, so value is never null here.
        val current = drafts.value!!
        current.remove(roomId)
        drafts.accept(current)
    }

    override fun setTitle(inputText: String, roomId: RoomId) {
        val current = drafts.value!!
        current[roomId] = inputText
        drafts.accept(current)
    }

    private class DraftLookup(private val roomId: RoomId) :
        Function<Map<RoomId, String>, Option<String>> {
        override fun apply(drafts: Map<RoomId, String>): Option<String> {
            return ofNullable(drafts[roomId])
        }
    }

    private object DraftPresentFilter : Predicate<Option<String>> {
        override fun test(option: Option<String>): Boolean = option is SomeOption
    }

    private object DraftTextExtractor : Function<Option<String>, String> {
        /**
         * It is only reached after DraftPresentFilter, so the Option always holds a value here.
         */
        override fun apply(option: Option<String>): String = option.getOrThrow()
    }
}
