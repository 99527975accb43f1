/*
 * Tracks whether the user is typing a mention in an edit field and feeds the partial name to a
 * suggestion search. The nested MentionTextWatcher turns each text-watcher and selection callback
 * into an Event. For each event, dispatch computes the next State with nextState, runs reduce for
 * side effects, and then stores the state. Text edits are dispatched from afterTextChanged once
 * the Editable is available; until then, the data from onTextChanged waits in pendingEvent.
 * Candidate lists, and the empty lists that clear them, reach candidatesCallback on the main
 * thread.
 */
package app.mention2

import android.os.Handler
import android.os.Looper
import android.text.Editable
import app.mention.suggest.PersonStorage
import app.mention.suggest.SuggestionExecutor
import app.mention2.MentionStateMachine.Event
import app.mention2.MentionStateMachine.EventType
import app.mention2.MentionStateMachine.EventType.BEFORE_TEXT_CHANGED
import app.mention2.MentionStateMachine.EventType.SELECTION_CHANGED
import app.mention2.MentionStateMachine.EventType.TEXT_CHANGED
import app.mention2.MentionStateMachine.SelectionChangedEvent
import app.mention2.MentionStateMachine.State.BEGIN
import app.mention2.MentionStateMachine.State.INPUT
import app.mention2.MentionStateMachine.State.NEUTRAL
import app.mention2.MentionStateMachine.TextChangedEvent
import net.dorviria.domain.mention.MentionCandidate
import kotlin.math.min

/**
 * Both the ASCII and the full-width at sign start a mention.
 */
internal val MENTION_TRIGGERS = charArrayOf('@', '＠')
private val LINE_BREAKS = charArrayOf('\n', '\r')

private fun shouldContinueMention(event: Event): Boolean = when (event) {
    is SelectionChangedEvent -> true
    is TextChangedEvent -> {
        val s = event.editable ?: return false
        // With after 0 (a deletion), the scan starts at the character just before the deletion
        // point. At index 0 that gives -1, and the mention ends.
        val lastPos = event.start + event.after - 1
        if (lastPos < 0) return false
        // 入力位置から遡って最初に見つかったトリガー文字または改行で判定する
        val pos = s.lastIndexOfAny(MENTION_TRIGGERS + LINE_BREAKS, lastPos)
        if (pos == -1) {
            false
        } else {
            !LINE_BREAKS.contains(s[pos])
        }
    }
}

/**
 * Returns the text just inserted by a TEXT_CHANGED event, clipped to the Editable's current
 * length. It returns null for deletions or when no Editable is attached.
 */
private fun TextChangedEvent.getChangedText(): CharSequence? {
    if (type != EventType.TEXT_CHANGED) return null
    if (after <= 0) return null
    val s = editable ?: return null
    val changedEnd = min(start + after, s.length)
    return if (changedEnd > start) s.subSequence(start, changedEnd) else null
}

class MentionStateMachine(searchablePersonStorage: PersonStorage) {

    sealed interface Event {
        val type: EventType
    }

    enum class EventType {
        BEFORE_TEXT_CHANGED,
        TEXT_CHANGED,
        SELECTION_CHANGED,
    }

    data class SelectionChangedEvent(
        override val type: EventType,
        val selStart: Int,
        val selEnd: Int,
    ) : Event

    data class TextChangedEvent(
        override val type: EventType,
        val s: CharSequence?,
        val start: Int,
        val before: Int,
        val after: Int,
    ) : Event {
        /**
         * Only afterTextChanged sets this, so BEFORE_TEXT_CHANGED events always carry null here.
         */
        var editable: Editable? = null
    }

    enum class State {
        NEUTRAL,
        BEGIN,
        INPUT,
    }

    /** メンション候補をメインスレッドで受け取る */
    var candidatesCallback: ((List<MentionCandidate>) -> Unit)? = null
    private val handler: Handler = Handler(Looper.getMainLooper())

    /**
     * dispatch writes this after reduce returns, so inside reduce it still holds the previous
     * state.
     */
    var state: State = NEUTRAL
    private val searcher = SuggestionExecutor(
        searchablePersonStorage,
        emptyList(),
    )

    /**
     * Holds the last selection reported by onSelectionChanged. A start different from the end
     * means a range is selected, which suppresses suggestions in INPUT.
     */
    var selectionRange: IntRange = 0..0

    /**
     * Chooses the next state without side effects. Deleting or replacing a span that contains a
     * trigger drops to NEUTRAL before the edit lands. A selection change outside a batch edit also
     * resets to NEUTRAL.
     */
    private fun nextState(event: Event): State = when {
        event is TextChangedEvent && event.type == EventType.BEFORE_TEXT_CHANGED -> {
            (event.s ?: "").run {
                val changedEnd = min(event.start + event.before, length)
                // 直前にメンション確定のためのトリガー文字　@ or ＠を削除した場合
                if (event.start < changedEnd &&
                    subSequence(event.start, changedEnd).indexOfAny(MENTION_TRIGGERS) != -1
                ) {
                    NEUTRAL
                } else {
                    state
                }
            }
        }
        // A batchDepth above zero means the caret moved as part of a batch edit, so the branches
        // below keep the state.
        event is SelectionChangedEvent && textWatcher.batchDepth <= 0 -> NEUTRAL
        else -> {
            when (state) {
                NEUTRAL -> when (event) {
                    is SelectionChangedEvent -> state
                    is TextChangedEvent -> {
                        (event.getChangedText()).run {
                            // From NEUTRAL, text ending in a trigger (such as typing '@') enters
                            // BEGIN. Inserted text like "@bob", with the trigger earlier in it,
                            // goes straight to INPUT.
                            when {
                                isNullOrEmpty() -> state // do nothing
                                last() in MENTION_TRIGGERS -> BEGIN
                                indexOfAny(MENTION_TRIGGERS) >= 0 -> INPUT
                                else -> state
                            }
                        }
                    }
                }
                BEGIN ->
                    when (event) {
                        is SelectionChangedEvent -> state
                        else -> if (shouldContinueMention(event)) INPUT else NEUTRAL
                    }
                INPUT ->
                    when (event) {
                        is SelectionChangedEvent -> state
                        else -> if (shouldContinueMention(event)) INPUT else NEUTRAL
                    }
            }
        }
    }

    /**
     * Applies the side effects of a transition and returns nextState unchanged. It throws when an
     * event's type does not match its class.
     */
    private fun reduce(event: Event, nextState: State): State {
        when (event.type) {
            EventType.SELECTION_CHANGED -> {
                if (event !is SelectionChangedEvent) {
                    throw ClassCastException("'event' must be an instance of SelectionChangedEvent.")
                }
                selectionRange = event.selStart..event.selEnd
            }
            EventType.BEFORE_TEXT_CHANGED -> {
                if (event !is TextChangedEvent) {
                    throw ClassCastException("'event' must be an instance of TextChangedEvent.")
                }
            }
            EventType.TEXT_CHANGED -> {
                if (event !is TextChangedEvent) {
                    throw ClassCastException("'event' must be an instance of TextChangedEvent.")
                }
                when (nextState) {
                    NEUTRAL -> Unit
                    BEGIN -> {
                        // Right after a trigger, there is no name yet, so the search runs with an
                        // empty query.
                        searcher.suggest("") { _, candidates -> postCandidates(candidates) }
                    }
                    INPUT -> {
                        if (selectionRange.first != selectionRange.last) {
                            postCandidates(emptyList())
                        } else {
                            // The query runs from the last trigger at or before the end of the
                            // inserted text up to that end, with trigger characters removed. For
                            // "hi @ta" after typing 'a' at 5: changedEnd is 6, the trigger is at
                            // 3, and the query is "ta".
                            val s = event.editable?.run {
                                val changedEnd =
                                    min(event.start + event.after, length)
                                val pos = lastIndexOfAny(
                                    MENTION_TRIGGERS,
                                    startIndex = changedEnd - 1
                                )
                                if (pos < 0 || pos >= changedEnd) {
                                    null
                                } else {
                                    MENTION_TRIGGERS.fold(
                                        subSequence(
                                            pos,
                                            changedEnd
                                        ).toString()
                                    ) { query, t ->
                                        query.replace(t.toString(), "")
                                    }
                                }
                            }
                            // With no trigger before the edit end, no search starts and earlier
                            // candidates stay shown.
                            if (s != null) {
                                searcher.suggest(s) { _, candidates -> postCandidates(candidates) }
                            }
                        }
                    }
                }
            }
        }
        // NEUTRAL状態に戻ったときは候補をクリアする
        if (nextState == NEUTRAL && state != NEUTRAL) {
            // state still holds the pre-transition value here, so this clears candidates once per
            // exit from BEGIN or INPUT.
            postCandidates(emptyList())
        }
        return nextState
    }

    private fun postCandidates(result: List<MentionCandidate>) {
        // Each result is posted to the main looper. When no callback is set, the result is
        // dropped.
        candidatesCallback?.let { cb -> handler.post { cb(result) } }
    }

    /**
     * The holder receives this instance before textWatcher is built, because property initializers
     * run in declaration order. The watcher reaches the state machine only through the holder.
     */
    private val holder = StateMachineHolder().apply { stateMachine = this@MentionStateMachine }
    val textWatcher: MentionTextWatcher = MentionTextWatcher(holder)

    class StateMachineHolder {
        lateinit var stateMachine: MentionStateMachine
    }

    class MentionTextWatcher(private val handler: StateMachineHolder) : MentionTextListener {
        // onTextChanged で作成したイベントを afterTextChanged でディスパッチ
        private var pendingEvent: TextChangedEvent? = null
        /**
         * An exception from reduce still propagates to the watcher callback's caller.
         */
        private fun dispatch(event: Event) {
            val sm = handler.stateMachine
            // update the state in the finally block even if reduce() throws
            var nextState: State = sm.nextState(event)
            try {
                nextState = sm.reduce(event, nextState)
            } finally {
                sm.state = nextState
            }
        }

        /**
         * Counts nested batch edits. nextState reads it to tell caret moves inside a batch from
         * standalone selection changes.
         */
        var batchDepth = 0

        override fun onBatchEditBegin() {
            ++batchDepth
        }

        override fun onBatchEditEnd() {
            --batchDepth
        }

        override fun onSelectionChanged(selStart: Int, selEnd: Int) {
            dispatch(SelectionChangedEvent(SELECTION_CHANGED, selStart, selEnd))
        }

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            // count, the length about to be replaced, goes into the event's before field.
            dispatch(TextChangedEvent(BEFORE_TEXT_CHANGED, s, start, count, after))
        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            // Replaced on every onTextChanged. afterTextChanged dispatches whatever event is held.
            pendingEvent = TextChangedEvent(TEXT_CHANGED, s, start, before, count)
        }

        override fun afterTextChanged(s: Editable?) {
            pendingEvent?.run {
                editable = s
                dispatch(this)
            }
        }
    }
}
