package editcard

import net.dorviria.domain.onboarding.CareerDate
import java.util.concurrent.Callable

/**
 * Writes the start date into the card being edited. With no card in the storage nothing changes.
 */
class CareerDateFromCallable(
    private val useCase: CareerDateFromUseCase,
    private val careerDateFrom: CareerDate,
) : Callable<Unit> {
    override fun call() {
        val storage = useCase.storage
        storage.emit(storage.value.map { it.copy(dateFrom = careerDateFrom) })
    }
}
