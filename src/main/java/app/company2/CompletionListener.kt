package app.company2

import app.company3.UpdateId
import app.realm2.UpdateIdAction
import app.review.StoreReviewPromptDialogRecomposer
import app.ui.bindings.ReviewBinding
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import io.reactivex.rxjava3.functions.Consumer

// accept: お知らせIDを保存する / onComplete: 保留中のバインディングを外す
class CompletionListener(private val owner: Any, private val item: Any) : Consumer<Unit>, OnCompleteListener<Any?> {
    /**
     * Each entry point casts owner and item for its own use. Calling the other one with these
     * arguments throws ClassCastException.
     */
    override fun accept(it: Unit) {
        val repository = (owner as CompanyUpdateNoticesLoader).companyUpdateNoticesRepository
        repository.realmManager.execute(UpdateIdAction(item as UpdateId))
    }

    override fun onComplete(task: Task<Any?>) {
        val recomposer = owner as StoreReviewPromptDialogRecomposer
        val binding = item as ReviewBinding
        // Removal holds recomposer.lock, so it is serialized with any other block synchronized on
        // that lock.
        synchronized (recomposer.lock) {
            recomposer.pending.remove(binding)
        }
    }
}
