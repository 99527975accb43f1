package app.label2

import app.label.ui.TextInputCallback
import app.rx.zip.observeOnMainSingle
import usecase.ParamUseCase
import usecase.UseCaseExecutor

class TextSearchUseCase(
    private val dispatcher: UseCaseExecutor,
    private val repository: TextInputCallback
) : ParamUseCase<String> {
    override fun getExecutor(): UseCaseExecutor = dispatcher

    /**
     * The text goes to the callback unchanged, and the result is observed on the main thread.
     */
    override fun singleFor(text: String): jc.q_2<*> {
        return wc.k_2 {
            repository.textSearch(text)
        }.l(fd.a_2.c)
            .observeOnMainSingle()
    }
}
