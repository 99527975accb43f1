package postdetailview

import android.widget.EditText
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.functions.Predicate
import net.dorviria.domain.mention.MentionableMessage

/** Passes only an emptied comment draft (sent, or cleared by the mention input). */
class DraftSelector private constructor() : Predicate<MentionableMessage> {
    override fun test(draft: MentionableMessage): Boolean = draft.isEmpty()

    companion object {
        @JvmField
        val INSTANCE = DraftSelector()
    }
}

/** Clears the comment input once its draft has been emptied. */
class DraftTextConsumer(private val editText: EditText) : Consumer<MentionableMessage> {
    override fun accept(draft: MentionableMessage) {
        if (editText.length() != 0) editText.setText("")
    }
}
