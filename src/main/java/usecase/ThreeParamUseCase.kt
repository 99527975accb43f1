package usecase

interface ThreeParamUseCase<T1, T2, T3, R : Any> : UseCase {

    /** The single that runs this use case; implementers override it under any one of these names. */
    fun singleFor(t1: T1, t2: T2, t3: T3): jc.q_2<R> = buildSingle(t1, t2, t3)

    fun buildSingle(t1: T1, t2: T2, t3: T3): jc.q_2<R> = execute(t1, t2, t3)

    fun execute(t1: T1, t2: T2, t3: T3): jc.q_2<R> = singleFor(t1, t2, t3)

    fun subscribe(t1: T1, t2: T2, t3: T3, progressType: ProgressType = ProgressType.NONE, silent: Boolean = true): kc.b =
        subscribeWithProgress(t1, t2, t3, progressType, silent)

    fun subscribeWithDefaults(t1: T1, t2: T2, t3: T3, progressType: ProgressType = ProgressType.NONE, silent: Boolean = true): kc.b =
        subscribe(t1, t2, t3, progressType, silent)

    fun subscribeWithProgress(t1: T1, t2: T2, t3: T3, progressType: ProgressType, silent: Boolean): kc.b {
        return executor.executeUseCase(this, singleFor(t1, t2, t3), progressType = progressType, silent = silent)
    }

}
