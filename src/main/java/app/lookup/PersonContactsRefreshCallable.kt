package app.lookup

import java.util.concurrent.Callable

/**
 * Whether the user's team shares contacts, read when the refresh runs: PersonActionMapper fetches
 * the person's shared contacts only when this is true.
 */
class PersonContactsRefreshCallable(private val useCase: PersonContactsRefreshUseCase) : Callable<Boolean> {
    override fun call(): Boolean = useCase.userStatusRepository.isStatusFlagSet()
}
