package postdetailview

import android.view.View
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.functions.Function

/** Maps the comment input state to the comment edit area's visibility: shown while the input is open. */
class CommentEditAreaVisibilityMapper private constructor() : Function<Boolean, Int> {
    override fun apply(inputShown: Boolean): Int = if (inputShown) View.VISIBLE else View.GONE

    companion object {
        val INSTANCE = CommentEditAreaVisibilityMapper()
    }
}

/** Sets the comment edit area's visibility. */
class CommentEditAreaVisibilityConsumer(private val commentEditArea: View) : Consumer<Int> {
    override fun accept(visibility: Int) {
        commentEditArea.visibility = visibility
    }
}

/** Enables the post button only while the comment text holds more than blanks. */
class PostButtonStateConsumer(private val postButton: View, private val kind: Int) : Consumer<CharSequence> {
    override fun accept(text: CharSequence) {
        postButton.isEnabled = text.isNotBlank()
    }
}
