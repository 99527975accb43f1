package linkrequestdialog

import io.reactivex.rxjava3.core.Single
import person.header.FollowAttentionDialogStore
import usecase.ParamUseCase
import usecase.UseCaseExecutor

/**
 * Sets whether the dialog after a sent link request shows again: false stores the flag that
 * FollowAttentionDialogStore reads as "displayed", so its value turns false.
 */
class ShouldSentLinkRequestDialogShowUseCase(
    override val dispatcher: UseCaseExecutor,
    private val store: FollowAttentionDialogStore,
) : ParamUseCase<Boolean, Unit> {

    override fun singleFor(t1: Boolean): Single<Unit> = Single.fromCallable {
        store.sharedPreferences.preferences.edit()
            .putBoolean("SHARED_KEY_DISPLAYED_FOLLOW_ATTENTION_DIALOG_FLAG", !t1)
            .apply()
    }
}
