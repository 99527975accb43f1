package app.image2

import app.cardscan.photo.MemoDraftStore
import usecase.TwoParamUseCase
import usecase.UseCaseExecutor

class MemoTextUpdateUseCase(
    private val dispatcher: UseCaseExecutor,
    val repository: MemoDraftStore
) : TwoParamUseCase<Int, String, Unit> {

    /**
     * param0 is the memo's position in the draft list, and the edit runs as UpdateMemoTextTask.
     */
    override fun buildSingle(param0: Int, text: String): jc.q_2<Unit> = wc.k_2(UpdateMemoTextTask(this, param0, text)).l(fd.a_2.c)

    override fun getExecutor(): UseCaseExecutor {
        return dispatcher
    }
}
