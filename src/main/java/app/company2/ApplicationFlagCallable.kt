package app.company2

import app.flag.ApplicationFlagRepositoryImpl
import java.util.concurrent.Callable

/**
 * Stores that the user closed the appeal to create a company account, so it is not shown again.
 */
class ApplicationFlagCallable(private val updater: ApplicationFlagUpdater) : Callable<Unit> {
    override fun call() {
        (updater.applicationFlagRepository as ApplicationFlagRepositoryImpl).closedCreateCompanyAccountAppeal = true
    }
}
