/*
 * Runs the AllSync's premium status use case and blocks the caller's thread until it completes.
 */
package app.cleanup

import kotlinx.coroutines.runBlocking

import net.dorviria.common.utils.AllSync

class AllSyncRunnable(val sync: AllSync) : Runnable {
    override fun run() {
        val useCase = sync.premiumStatusUseCase
        runBlocking {
            useCase.execute()
        }
    }
}
