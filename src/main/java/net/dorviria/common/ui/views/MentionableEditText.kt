/*
 * An EditText that reports selection changes to registered lambdas and batch-edit begin and end to
 * BatchEditListener objects. Listeners are kept in lists and called in the order they were added.
 * The view also keeps the last InputConnection it created for other code in the module to use. It
 * deliberately saves no instance state of its own.
 */
package net.dorviria.common.ui.views

import android.content.Context
import android.os.Parcelable
import android.util.AttributeSet
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputConnection
import androidx.appcompat.widget.AppCompatEditText
import androidx.compose.runtime.internal.StabilityInferred

/**
 * [AppCompatEditText]＋選択範囲の変更を監視する機能の実装をしています。
 *
 */
@StabilityInferred(parameters = 0)
class MentionableEditText @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int = android.R.attr.editTextStyle
) :
    AppCompatEditText(context, attrs, defStyleAttr) {

    /**
     * Each lambda receives the new selection start and end.
     */
    private val selectionListeners = arrayListOf<(Int, Int) -> Unit>()
    /**
     * Each listener gets onBatchEditBegin from onBeginBatchEdit and onBatchEditEnd from
     * onEndBatchEdit.
     */
    internal val batchEditListeners = arrayListOf<BatchEditListener>()

    fun addSelectionListener(listener: (Int, Int) -> Unit) {
        selectionListeners?.add(listener)
    }

    override fun onSelectionChanged(selStart: Int, selEnd: Int) {
        super.onSelectionChanged(selStart, selEnd)

        // The super constructor already sets a selection, before this class's fields exist.
        selectionListeners?.forEach { it.invoke(selStart, selEnd) }
    }

    /**
     * 状態を保存しないため、常にnullを返します。
     */
    override fun onSaveInstanceState(): Parcelable? {
        // The super call still runs, but its result is discarded, so no saved state is handed
        // back.
        super.onSaveInstanceState()
        return null
    }

    override fun onBeginBatchEdit() {
        super.onBeginBatchEdit()
        batchEditListeners?.forEach { listener ->
            listener.onBatchEditBegin()
        }
    }

    /**
     * Set each time the framework asks for a connection, so it holds the most recent one, or null
     * if the super call returned null.
     */
    internal var inputConnection: InputConnection? = null

    override fun onCreateInputConnection(outAttrs: EditorInfo): InputConnection? {
        return super.onCreateInputConnection(outAttrs)
            .also {
                inputConnection = it
            }
    }

    override fun onEndBatchEdit() {
        super.onEndBatchEdit()
        batchEditListeners.forEach { listener ->
            listener.onBatchEditEnd()
        }
    }

    interface BatchEditListener {
        fun onBatchEditEnd()
        fun onBatchEditBegin()
    }
}
