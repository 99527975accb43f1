package app.image2

import net.dorviria.domain.memo.MemoDraft
import java.util.concurrent.Callable

/**
 * Stores the given draft as the text memo of the scan in progress.
 */
class MemoDraftTask(
    private val owner: MemoDraftUseCase,
    private val memo: MemoDraft,
) : Callable<Unit> {
    override fun call() {
        owner.repository.set(memo)
    }
}
