/*
 * Runs the allDelete cleaner from the logout use case on the IO dispatcher and suspends until the
 * deletion finishes.
 */
package app.background

import app.cleanup.AllDeleteExecution
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

// ログアウト時に端末内のデータを消去する
class LogoutCleanupCoroutine(private val logoutUseCase: LogoutUseCase) {

    suspend fun invoke() {
        withContext(Dispatchers.IO) { AllDeleteExecution(logoutUseCase.allDelete).execute() }
    }
}
