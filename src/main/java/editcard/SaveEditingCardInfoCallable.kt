package editcard

import net.dorviria.domain.card.EditingCardInfo
import option.Some
import java.util.concurrent.Callable

/**
 * Replaces the card being edited with the given info.
 */
class SaveEditingCardInfoCallable(
    private val useCase: EditingCardInfoSaveUseCase,
    private val editingCardInfo: EditingCardInfo,
) : Callable<Unit> {
    override fun call() {
        useCase.storage.emit(Some(editingCardInfo))
    }
}
