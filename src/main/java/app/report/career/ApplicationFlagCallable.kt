package app.report.career

import java.util.concurrent.Callable

/**
 * Callable that stores the event report tooltip as shown when it is called.
 */
class ApplicationFlagCallable(private val applicationFlagSync: ApplicationFlagSync) : Callable<Unit> {
    @Throws(Exception::class)
    override fun call() {
        // Exceptions from the sync propagate to whoever calls this callable.
        applicationFlagSync.applicationFlagRepository.setEventReportTooltipDisplayed()
    }
}
