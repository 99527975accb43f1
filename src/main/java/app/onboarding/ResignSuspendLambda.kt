/*
 * Runs the resign use case's full delete as a suspend call and moves the delete onto the IO
 * dispatcher.
 */
package app.onboarding

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import net.dorviria.common.domain.usecase.onboarding.ResignUseCase

class ResignSuspendLambda constructor(val resignUseCase: ResignUseCase) {

    suspend operator fun invoke() {
        val allDelete = resignUseCase.allDelete
        withContext(Dispatchers.IO) {
            allDelete.delete()
        }
    }

}
