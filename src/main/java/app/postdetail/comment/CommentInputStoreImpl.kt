/*
 * A parameterised use case whose Boolean goes, along with the store itself, to
 * CommentInputVisibilityOnSubscribe. The resulting Single is subscribed on the Android main
 * thread, and the executor property returns the injected dispatcher.
 */
package app.postdetail.comment

import net.dorviria.component.postDetail.ui.postDetail.CommentInputStateStore
import usecase.ParamUseCase
import usecase.UseCaseExecutor
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Single

class CommentInputStoreImpl(
    val commentInputStatusStore: CommentInputStateStore,
    override val dispatcher: UseCaseExecutor
) : ParamUseCase<Boolean, Unit> {
    override fun singleFor(param: Boolean) =
        Single.create(CommentInputVisibilityOnSubscribe(param, this)).subscribeOn(AndroidSchedulers.mainThread())

    override val executor: UseCaseExecutor get() {
        return dispatcher
    }
}
