package usecase

internal class ExecuteMapper<T : Any, R : Any>(
    private val executor: UseCaseExecutor,
    private val single: jc.q_2<T>,
    private val progressType: ProgressType
) : mc.h_2<Unit, jc.q_2<T>> {

    /**
     * The unit input is ignored; the result comes from the store's withBuffer.
     */
    override fun apply(it: Unit): jc.q_2<T> {
        return executor.store.withBuffer(single, progressType)
    }

}
