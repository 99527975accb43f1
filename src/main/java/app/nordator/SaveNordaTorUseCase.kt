package app.nordator

import education.NordaTor
import education.RecordEditor
import jc.q_2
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
    override fun singleFor(record: NordaTor, categoryType: Int): q_2<Int> =
            addUseCase.singleFor(record).doOnSuccess({
                // Clears the editor's end date, degree and faculty (the store keeps no separate dirty
                // flag). The editor's other fields keep their values.
                with(editNordaTorStore) {
                    setDateTo(null)
                    setDegree("")
                    setFaculty("")
                }
            })
                    .map(ConstantIntMapper(categoryType))
}
