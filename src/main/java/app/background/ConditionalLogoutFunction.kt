package app.background

class ConditionalLogoutFunction<T, R> (private val useCase: LogoutUseCase, private val shouldLogout: Boolean) : mc.h_2<Unit, jc.q_2<Unit>> {
    override fun apply(unit: Unit): jc.q_2<Unit> {
        // When shouldLogout is false, the device code step is skipped and Unit is used instead.
        val conditionalChain: jc.q_2<Unit> = when{
            shouldLogout -> useCase.userLoginStateRepository.deviceCode
            else -> jc.q_2.f(Unit)
        }
        return wc.g_2<Unit>(conditionalChain, MultiActionAdapter(useCase, 0))
            .l(fd.a_2.c)
    }
}
