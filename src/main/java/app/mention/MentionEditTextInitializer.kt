/*
 * Hooks mention handling onto a MentionableEditText. attachMentionInput registers one
 * CompositeTextWatcher that fans each text callback out to several watchers, adds two selection
 * listeners, may register a batch-edit listener, and points the editor proxy at the edit text. The
 * class gets its DisposableContainer behaviour by delegating to its own DisposableGroup.
 */
package app.mention

import android.text.Editable
import android.text.TextWatcher
import app.mention2.DelegatingMentionEditor
import app.mention2.EditTextMentionEditor
import app.mention2.MentionStateMachine
import app.rx.zip.DisposableContainer
import app.rx.zip.DisposableGroup
import net.dorviria.common.ui.mention.MentionCandidatesActions
import net.dorviria.common.ui.views.MentionableEditText

public class MentionEditTextInitializer : DisposableContainer by DisposableGroup() {
    public companion object {
        @JvmStatic
        public fun attachMentionInput(
            mentionInputStateMachine: MentionStateMachine,
            mentionCandidatesActions: MentionCandidatesActions,
            otherTextWatchers: List<TextWatcher>,
            mentionEditViewProxy: DelegatingMentionEditor,
            editText: MentionableEditText
        ) {
            // For each change, the state machine's watcher runs first, then the candidate actions'
            // watcher, then otherTextWatchers in list order.
            editText.addTextChangedListener(
                CompositeTextWatcher(
                    listOf<TextWatcher>(
                        mentionInputStateMachine.textWatcher,
                        mentionCandidatesActions.textWatcher,
                        *otherTextWatchers.toTypedArray()
                    )
                )
            )
            editText.addSelectionListener(mentionInputStateMachine.textWatcher::onSelectionChanged)

            editText.addSelectionListener(mentionCandidatesActions.textWatcher::onSelectionChanged)

            // With a null batchEditListeners, the safe call skips this, so no batch-edit listener
            // is registered.
            editText.batchEditListeners?.add(mentionInputStateMachine.textWatcher)

            // Any earlier delegate is replaced, so later proxy calls go to an editor wrapping this
            // editText.
            mentionEditViewProxy.delegate = EditTextMentionEditor(editText)
        }
    }

    public class CompositeTextWatcher(watchers: Collection<TextWatcher>) : TextWatcher {
        /**
         * toList makes a new list, so later changes to the collection passed in do not change
         * which watchers are called.
         */
        private val watchers: List<TextWatcher> = watchers.toList()

        /**
         * Every callback forwards the same arguments to each watcher in order. A watcher that
         * throws stops the ones after it.
         */
        override fun afterTextChanged(s: Editable?) {
            for (watcher in watchers) {
                watcher.afterTextChanged(s)
            }
        }

        override fun beforeTextChanged(
            s: CharSequence?,
            start: Int,
            count: Int,
            after: Int
        ) {
            for (watcher in watchers) {
                watcher.beforeTextChanged(s, start, count, after)
            }
        }

        override fun onTextChanged(
            s: CharSequence?,
            start: Int,
            before: Int,
            count: Int
        ) {
            for (watcher in watchers) {
                watcher.onTextChanged(s, start, before, count)
            }
        }
    }
}
