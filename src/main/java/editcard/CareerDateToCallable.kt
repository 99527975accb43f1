package editcard

import net.dorviria.domain.onboarding.CareerDate
import java.util.concurrent.Callable

/**
 * Writes the end date into the card being edited. With no card in the storage nothing changes.
 */
class CareerDateToCallable(
    private val useCase: CareerDateToUseCase,
    private val careerDateTo: CareerDate,
) : Callable<Unit> {
    override fun call() {
        val storage = useCase.storage
        storage.emit(storage.value.map { it.copy(dateTo = careerDateTo) })
    }
}
