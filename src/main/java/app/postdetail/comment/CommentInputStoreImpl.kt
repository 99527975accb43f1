package app.postdetail.comment

import net.dorviria.component.postDetail.ui.postDetail.CommentInputStateStore
import usecase.ParamUseCase
import usecase.UseCaseExecutor

class CommentInputStoreImpl(
    val commentInputStatusStore: CommentInputStateStore,
    private val dispatcher: UseCaseExecutor
) : ParamUseCase<Boolean> {
    /**
     * Passes param to CommentInputVisibilityOnSubscribe together with this store.
     */
    override fun singleFor(param: Boolean) =
        wc.a_2(CommentInputVisibilityOnSubscribe(param, this)).l(ic.a_2.a())

    override fun getExecutor(): UseCaseExecutor {
        return dispatcher
    }
}
