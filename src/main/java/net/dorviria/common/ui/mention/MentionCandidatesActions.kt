/*
 * Keeps a mention-aware message model in step with the text of a mention editor and publishes the
 * model after each change. A candidate click replaces the trigger character and typed query before
 * the cursor with a rendered mention. It applies that change to a deep copy first, writes the
 * editor text, then commits the copy. The text listener mirrors ordinary edits into the committed
 * model, widens selections so mentions are selected whole, and strips background spans from
 * replaced text. While the copy and the committed model are different objects, the listener
 * ignores text changes, so a programmatic rewrite is not applied twice. save follows the same
 * pending-then-commit order for a full replacement.
 */
package net.dorviria.common.ui.mention

import android.text.Editable
import android.text.Selection
import android.text.Spannable
import android.text.style.BackgroundColorSpan
import android.view.inputmethod.BaseInputConnection
import io.reactivex.rxjava3.core.Observable
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import app.mention.suggest.IntBounds
import app.mention.suggest.IntSpan
import app.mention.suggest.MentionRenderer
import app.mention.suggest.MentionRendererAdapter
import app.mention.suggest.MentionSource
import net.dorviria.domain.mention.MentionCandidate
import net.dorviria.domain.mention.MentionElement
import net.dorviria.domain.mention.MentionPerson
import net.dorviria.domain.mention.MentionPlaceHolder
import net.dorviria.domain.mention.MentionResolver
import net.dorviria.domain.mention.MentionString
import net.dorviria.domain.mention.MentionStorageHolder
import net.dorviria.domain.mention.MentionableMessage
import observable.store.StateSource
import app.mention2.MentionCandidatesClearable
import app.mention2.MentionEditor
import app.mention2.MentionStateMachine
import app.mention2.MENTION_TRIGGERS
import app.mention2.MentionTextListener
import com.jakewharton.rxrelay3.PublishRelay

/**
 * Serves both as the candidate list's click handler and as a state source whose stream carries the
 * current message.
 */
class MentionCandidatesActions(
        internal val decorator: MentionRenderer,
        internal val mentionEditView: MentionEditor,
        private val mentionCandidatesView: MentionCandidatesClearable,
        mentionStringifier: MentionStorageHolder,
        private val stateMachine: MentionStateMachine
) : MentionCandidatesAdapter.CandidateActions, StateSource<MentionableMessage> {

    /**
     * Committed model; the text listener changes it in place, and a candidate click or save
     * replaces it with the pending copy.
     */
    internal var message: MentionableMessage = MentionableMessage()

    // Message being edited; while it differs from [message], text changes are not applied to [message].
    internal var pendingMessage: MentionableMessage = message

    /**
     * Turns a placeholder for the chosen candidate into the element that is inserted and rendered.
     */
    internal val mentionConverter = MentionResolver(mentionStringifier)

    /**
     * Captured once at construction, so value keeps returning this first instance even after
     * message has been replaced.
     */
    private val initialMessage = message

    /**
     * Identity comparison: during a candidate insertion or save the pending copy is newer than
     * message, so it is returned instead.
     */
    val currentMessage: MentionableMessage get() = if (message !== pendingMessage) pendingMessage else message

    /**
     * Receives message after every model change made here; observe adds the current state in front
     * for new subscribers.
     */
    internal val messageRelay: PublishRelay<MentionableMessage> = PublishRelay.create()

    /**
     * Each subscriber first gets currentMessage as it is at subscribe time, then later emissions;
     * hide keeps callers from reaching the relay itself.
     */
    override fun observe(): Observable<MentionableMessage> =
            messageRelay.hide().startWithItem(currentMessage)

    override val value: MentionableMessage
        get() = initialMessage

    /**
     * Replaces the trigger and query typed before a collapsed cursor with the resolved mention, in
     * both the model and the editor text.
     */
    override fun onCandidateClicked(
            adapter  : MentionCandidatesAdapter,
            candidate: MentionCandidate
    ) {
        // The finally block resets the state machine to NEUTRAL on every path, including the early
        // return and any exception.
        try {
            mentionCandidatesView.clear()
            val range = stateMachine.selectionRange
            val start = range.first
            val end   = range.last
            // Only a collapsed selection is handled; for a range selection nothing is inserted,
            // but the candidates are still cleared and the state reset.
            if (start == end) {
                val editable = mentionEditView.getText()
                if (editable == null || editable.isEmpty()) return
                // Searches backwards from just before the cursor for the nearest trigger
                // character; with the cursor at 6 and a trigger at 3, the span 3..6 covers the
                // trigger and the query.
                val mentionStart = editable.lastIndexOfAny(MENTION_TRIGGERS, start - 1)
                val cursor = IntBounds(mentionStart, end)
                // Work happens on a deep copy so that onTextChanged, fired by the replace below,
                // sees message !== pendingMessage and leaves the model alone.
                pendingMessage = message.deepCopy()
                // Takes the first element overlapping the trigger span; first throws if none
                // overlaps.
                val element = pendingMessage.getElementsInRange(cursor, inclusive = false).first()
                val index = pendingMessage.elements.indexOf(element)
                // A plain string holding the query is split. Text before the trigger stays in the
                // element, and text after the cursor becomes a suffix. For an element at 0 reading
                // "hi ?jo there" with mentionStart 3 and end 6, it keeps "hi " and yields the
                // suffix " there".
                val suffix = if (element is MentionString) {
                    val startIndex = pendingMessage.getRangeOf(element)?.start
                    if (startIndex != null) {
                        val newValue = element.text.subSequence(0, mentionStart - startIndex)
                        val suffix = element.text.subSequence(end - startIndex, element.text.length)
                        element.text = newValue
                        suffix
                    } else null
                } else null
                // The element resolved here is used for both the model and the rendered editor
                // text, so the two agree.
                val render = mentionConverter.resolve(
                        MentionPlaceHolder(candidate.mention)
                )
                // The mention goes right after the split element and any suffix after it, keeping
                // the model in text order.
                pendingMessage.insertElement(index + 1, render)
                if (!suffix.isNullOrEmpty()) pendingMessage.insertElement(
                        index + 2,
                        MentionString(suffix)
                )
                // Composing is ended and input restarted before the replace, so the editor's
                // composing state is not left over the replaced span.
                mentionEditView.finishComposingText()
                mentionEditView.restartInput()
                // Replaces trigger plus query with the decorated spannable of the mention.
                editable.replace(
                        mentionStart,
                        end,
                        decorator.render(
                                render,
                                render.toSpannable()
                        )
                )
                // Committing makes message and pendingMessage the same object again, so the
                // listener resumes applying edits.
                message = pendingMessage
                messageRelay.accept(message)
            }
        } finally {
            stateMachine.state = MentionStateMachine.State.NEUTRAL
        }
    }

    /**
     * Only the selection and text-change callbacks do any work; the batch and after-change
     * callbacks are intentionally empty.
     */
    val textWatcher: MentionTextListener = object : MentionTextListener {

        override fun onBatchEditBegin() {
            // no-op
        }

        override fun onBatchEditEnd() {
            // no-op
        }

        override fun afterTextChanged(s: Editable?) {
            // no-op
        }

        // Expands the selection so that selected mentions are covered as a whole.
        override fun onSelectionChanged(
                selectStart : Int,
                selectEnd   : Int
        ) {
            // Each MentionSource overlapping the selection pulls the expanded bounds out to its
            // own edges; a selection 5..7 inside a mention at 3..9 becomes 3..9.
            val selected = IntBounds(selectStart, selectEnd)
            var expanded = selected
            for (element in message.getElementsInRange(selected, inclusive = false)) {
                val range = message.getRangeOf(element) ?: continue
                val bounds = range.toBounds()
                if (selected.hull(bounds) != null && element is MentionSource) {
                    if (bounds.start < expanded.start) {
                        expanded = IntBounds(bounds.start, expanded.end)
                    }
                    if (bounds.end > expanded.end) {
                        expanded = IntBounds(expanded.start, bounds.end)
                    }
                }
            }
            // The new selection is posted rather than set inside this callback. When it fires this
            // method again, the bounds already cover the mention, so expanded equals selected and
            // no further post is made.
            if (expanded != selected) {
                mentionEditView.post {
                    mentionEditView.getText()?.let { Selection.setSelection(it, expanded.start, expanded.end) }
                }
            }
        }

        // Acts only when text is being replaced. start == end means nothing is removed, start ==
        // newEnd means nothing is inserted, and spans can only be removed from a Spannable.
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            val end = start + count
            val newEnd = start + after
            if (start == end || start == newEnd || s !is Spannable) return
            val cs = s

            // The composing region is read so that a background span covering exactly that region
            // is left alone.
            val previousComposingSpanStart = BaseInputConnection.getComposingSpanStart(cs)
            val previousComposingSpanEnd = BaseInputConnection.getComposingSpanEnd(cs)
            val previousComposingBounds = IntBounds(previousComposingSpanStart, previousComposingSpanEnd)

            // Collects background colour spans that overlap the text about to be replaced.
            val backgroundColorSpans = cs.getSpans(
                    start, end,
                    BackgroundColorSpan::class.java
            )
            for (backgroundColorSpan in backgroundColorSpans) {
                val spanStart = cs.getSpanStart(backgroundColorSpan)
                val spanEnd = cs.getSpanEnd(backgroundColorSpan)
                val bounds = IntBounds(spanStart, spanEnd)
                if (bounds == previousComposingBounds) continue
                // Overlap of the new text's extent with the span; start 4 with after 3 gives 4..7,
                // and a span at 6..10 gives 6..7. An empty overlap skips the span.
                val iRange = (start..newEnd).intersect(spanStart..spanEnd)
                val iBounds = IntBounds(iRange.firstOrNull() ?: continue,
                        iRange.lastOrNull() ?: continue)
                // The span is removed only when isNotSingle holds for the overlap.
                if (iBounds.isNotSingle) cs.removeSpan(backgroundColorSpan)
            }
        }

        // Mirrors an edit into message. bounds is the old range that was replaced, and text is
        // what took its place.
        override fun onTextChanged(
                charSequence : CharSequence?,
                start        :  Int,
                lengthBefore :  Int,
                lengthAfter  :  Int
        ) {
            // A differing pending copy means a candidate insertion or save is rewriting the text
            // and will set the model itself.
            if (message !== pendingMessage) return // skip if dirty
            if (charSequence != null) {
                val bounds = IntBounds(start..start + lengthBefore)
                val text = charSequence.subSequence(start, start + lengthAfter)
                // Non-empty old range: elements covering it are deleted, trimmed or split.
                // Otherwise the edit is a pure insertion at start.
                if (bounds.isNotSingle) {
                    val span = if (bounds.isNotSingle) IntSpan(bounds.start until bounds.end) else null
                    requireNotNull(span) { "A range must have non zero width." }
                    val elements = message.getElementsInRange(bounds, inclusive = false)
                    val firstElement = elements.first()
                    // -1 means that do not insert
                    var insertIndex: Int = message.elements.indexOf(firstElement) + 1
                    val removedElements = mutableListOf<MentionElement>()
                    for (element in elements) {
                        val range = message.getRangeOf(element)
                        if (range != null) {
                            // An element lying entirely inside the replaced range is dropped; if
                            // it was the first one, the new text takes its slot.
                            if (range.start in span.start..span.end && range.end in span.start..span.end) {
                                removedElements += element
                                if (element === firstElement) {
                                    insertIndex--
                                }
                            } else {
                                when (element) {
                                    is MentionString -> {
                                        val hull = range.hull(span)
                                        if (hull != null) {
                                            // The replaced range falls strictly inside this
                                            // string. The new text is spliced in place and not
                                            // inserted separately. An element at 10 with hull
                                            // 12..13 has its offsets 2 and 3 replaced.
                                            if (range.start < hull.start && range.end > hull.end) {
                                                element.text = element.text.replaceRange(
                                                        hull.start -
                                                                range.start until hull.end - range.start + 1,
                                                        text
                                                )
                                                insertIndex = -1
                                            } else if (range.start < hull.start)
                                                element.text = element.text.deleteRange(
                                                        IntSpan(hull.start - range.start,
                                                                hull.end - range.start))
                                            else if (range.end > hull.end) {
                                                if (element === firstElement) insertIndex--
                                                element.text = element.text.deleteRange(
                                                        IntSpan(hull.start - range.start,
                                                                hull.end - range.start))
                                            }
                                        }
                                    }
                                    is MentionSource -> {
                                        // A mention cut only partly loses its surviving part too:
                                        // the range of characters left outside the edit is
                                        // computed here.
                                        val hull = range.hull(span)
                                        val removeRange = if (hull != null) {
                                            if (range.start < hull.start) {
                                                IntSpan(range.start, hull.start - 1)
                                            } else if (range.end > hull.end) {
                                                IntSpan(hull.start, range.end - hull.end - 1 + hull.start)
                                            } else null
                                        } else null
                                        // The rest of a partly deleted mention becomes plain text and is removed.
                                        if (removeRange != null) {
                                            val removeBounds = removeRange.toBounds()
                                            // The deletion is posted to run after this callback.
                                            // When it runs, it passes through onTextChanged again
                                            // and removes the plain string inserted below.
                                            // Meanwhile that string keeps the model lined up with
                                            // the text.
                                            mentionEditView.post {
                                                mentionEditView.getText()?.delete(removeBounds.start, removeBounds.end)
                                            }
                                            val i = message.elements.indexOf(element)
                                            message.insertElement(i, MentionString(charSequence.subSequence(
                                                    removeBounds.start,
                                                    removeBounds.end
                                            )))
                                            removedElements += element
                                        }
                                    }
                                    is MentionPerson -> {}
                                    is MentionPlaceHolder -> {}
                                }
                            }
                        } else {
                            // An element without a range is tolerated only if it is an empty
                            // string.
                            if (element is MentionString && element.text.isNotEmpty())
                                throw IllegalStateException("Non-empty element must have a range.")
                        }
                    }
                    // Removal waits until every overlapping element has been examined.
                    removedElements.forEach { message.elements.remove(it) }
                    // Nothing is inserted for a pure deletion, or when the text was already
                    // spliced into a string.
                    if (text.isNotEmpty() && insertIndex >= 0) {
                        message.insertElement(insertIndex, MentionString(text))
                    }
                    messageRelay.accept(message)
                } else {
                    // Inclusive lookup, so elements that merely touch the cursor count for an
                    // insertion.
                    val elements = message.getElementsInRange(bounds, inclusive = true)
                    if (elements.isEmpty()) {
                        // With no element at the cursor, the text is appended as a new string at
                        // the end.
                        message.insertElement(message.elements.lastIndex + 1, MentionString(text))
                        messageRelay.accept(message)
                    } else {
                        // The first plain string at the cursor takes the text inline; a string at
                        // 5 reading "abc" with typing at 7 becomes "ab" + text + "c".
                        val first = elements.asSequence().filterIsInstance<MentionString>().firstOrNull()
                        if (first != null) {
                            val range = message.getRangeOf(first)

                            if (range != null) {
                                val offset = range.start
                                first.text = first.text.replaceRange(
                                        bounds.start - offset until bounds.end - offset,
                                        text
                                )
                            } else if (first.text.isEmpty()) {
                                // A string with no range is filled only when it is empty.
                                first.text = text
                            }
                        } else {
                            // Only mentions touch the cursor; first throws if none of them has a
                            // person.
                            val person = elements.asSequence()
                                    .filterIsInstance<MentionSource>()
                                    .mapNotNull { it.person }
                                    .first()
                            val i = message.elements.indexOf(person)
                            val insertPoint: Int? = message.getRangeOf(person)?.toBounds()
                                    ?.let {
                                        // Typing at the mention's start puts the text before it
                                        // and typing at its end puts it after; a mention at 4..9
                                        // gives index i for 4 and i + 1 for 9.
                                        if (bounds.contains(it.start)) {
                                            i
                                        } else if (bounds.contains(it.end)) {
                                            i + 1
                                        } else null
                                    }
                            if (insertPoint != null)
                                message.insertElement(insertPoint, MentionString(text))
                        }
                        messageRelay.accept(message)
                    }
                }
            }
        }
    }

    /**
     * Replaces the whole model and the editor text on the main thread.
     */
    fun save(message: MentionableMessage) {
        GlobalScope.launch(Dispatchers.Main) {
            // Set before setText so onTextChanged skips the rewrite, and message is only updated
            // after the text matches it.
            pendingMessage = message
            val rendered = message.render(MentionRendererAdapter(decorator))
            mentionEditView.setText(rendered)

            this@MentionCandidatesActions.message = pendingMessage
            messageRelay.accept(this@MentionCandidatesActions.message)
        }
    }

    companion object {
        /**
         * Returns the text without the span's bounds; bounds.end is exclusive, so "abcdef" with
         * bounds 1..3 gives "a" + "def" = "adef".
         */
        fun CharSequence.deleteRange(span: IntSpan): CharSequence {
            val bounds = span.toBounds()
            val start = bounds.start
            val end = bounds.end

            // Reversed bounds are rejected instead of producing a negative builder size.
            if (end < start) {
                throw IndexOutOfBoundsException(
                        "End index ($end) is less than start index ($start)."
                )
            }

            // An empty span returns a copy of the whole sequence.
            return if (end == start) {
                // delete nothing
                subSequence(0, length)
            } else {
                // The builder is sized to the final length, the original length minus the removed
                // width.
                val sb = StringBuilder(length - (end - start))
                sb.appendRange(this, 0, start)
                sb.appendRange(this, end, length)
                sb
            }
        }
    }
}
