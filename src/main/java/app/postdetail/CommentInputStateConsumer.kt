/*
 * Locks the comment input and send button while a use case runs, and unlocks both when it
 * succeeds, fails or is canceled. On success it also clears the text and scrolls the list to its
 * end. As an RxJava Consumer, it acts on each UseCaseEvent from the stream it is subscribed to.
 */
package app.postdetail

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import io.reactivex.rxjava3.functions.Consumer
import net.dorviria.common.ui.views.MentionableEditText
import usecase.UseCase

class CommentInputStateConsumer<T : UseCase.UseCaseEvent>(
    val input: MentionableEditText,
    val sendButton: View,
    val recyclerView: RecyclerView
) : Consumer<T> {
    override fun accept(it: T) {
        when (it) {
            is UseCase.UseCaseEvent.ExecutedEvent -> {
                input.isEnabled = false
                sendButton.isEnabled = false
            }
            is UseCase.UseCaseEvent.SuccessEvent<*> -> {
                input.isEnabled = true
                sendButton.isEnabled = true
                input.setText("")
                // Targets the last adapter position, so with 5 items it scrolls to 4; with no
                // adapter it scrolls to 0.
                recyclerView.smoothScrollToPosition(
                    if (recyclerView.adapter != null) {
                        recyclerView.adapter!!.getItemCount() - 1
                    } else {
                        0
                    }
                )
            }
            is UseCase.UseCaseEvent.ErrorEvent -> {
                input.isEnabled = true
                sendButton.isEnabled = true
            }
            is UseCase.UseCaseEvent.CanceledEvent -> {
                input.isEnabled = true
                sendButton.isEnabled = true
            }
        }
    }
}
