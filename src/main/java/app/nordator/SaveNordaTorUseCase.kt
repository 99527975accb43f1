package app.nordator

import education.NordaTor
import education.RecordEditor
import io.reactivex.rxjava3.core.Single
import usecase.TwoParamUseCase
import usecase.UseCaseExecutor

class SaveNordaTorUseCase(
    override val dispatcher: UseCaseExecutor,
    private val addUseCase: AddNordaTorUseCase,
    private val editNordaTorStore: RecordEditor,
) : TwoParamUseCase<NordaTor, Int, Int> {

    override val executor get() = dispatcher

    /**
     * Emits categoryType in place of the new record id that the add returns.
     */
    override fun singleFor(record: NordaTor, categoryType: Int): Single<Int> =
            addUseCase.singleFor(record).doOnSuccess({
                // Hands the new record's id to the editor, which keeps it for the feed post and starts
                // an empty record; then clears the end date, degree and faculty.
                with(editNordaTorStore) {
                    setId(it)
                    setDateTo(null)
                    setDegree("")
                    setFaculty("")
                }
            })
                    .map(ConstantIntMapper(categoryType))
}
