/*
 * Updates the stored invitation-check status for one of three operations, then asks
 * FenbeRaUpdateUseCase's updateShouldInviteCardUseCase to refresh, returning whatever that call
 * returns. The callable keeps no state of its own: it reads and writes the repository and stores
 * held by useCase. In each branch the status is written before any subscribe call.
 */
package app.image2

import app.card3.InvitationCheckStatus
import app.card3.ScanMode
import java.util.concurrent.Callable
import net.dorviria.domain.card.Card
import net.dorviria.domain.friendCardScan.FenbeRaId
import option.NoneOption
import option.Option
import option.SomeOption

class FenbeRaCountCallable(
    private val action: FenbeRaUpdateUseCase.OperationType,
    private val mode: ScanMode,
    private val useCase: FenbeRaUpdateUseCase,
    private val exchangeDate: Option<out FenbeRaId>
) :
    Callable<Any?> {
    /**
     * Returns what updateShouldInviteCardUseCase.subscribe returns, or Unit for a DELETE without
     * an exchange date.
     */
    override fun call(): Any? {
        return when (action) {
            FenbeRaUpdateUseCase.OperationType.ADD_ALL -> {
                // QUICK counts quick-scan entries that are not yet linked, and SEQUENTIAL counts
                // every stored photo of kind Friend; for example, five quick entries with two
                // linked give a count of 3.
                val addValue = when (mode) {
                    ScanMode.QUICK -> useCase.quickFenbeRaStore.get().count { !it.isLinked }
                    ScanMode.SEQUENTIAL -> useCase.photoDataRepository.get().findByCardKind(Card.CardKind.Friend).size
                }
                // ADD_ALL sets the count to the full total rather than incrementing it, and turns the
                // switch on.
                useCase.repository.setStatus(
                    InvitationCheckStatus(
                        count = addValue,
                        isSwitchActive = true
                    )
                )
                // ADD_ALL passes true here, while both delete operations pass false.
                useCase.updateShouldInviteCardUseCase
                        .subscribe(NoneOption.NONE, true)
            }
            FenbeRaUpdateUseCase.OperationType.DELETE -> {
                val status = useCase.repository.getStatus()
                // Decrements by one but floors at zero, so a count of 0 stays 0; a result of 0
                // forces the switch off, otherwise the previous switch state is kept. For example,
                // count 1 with the switch on becomes count 0 with the switch off.
                val s = (status.count - 1).coerceAtLeast(0)
                useCase.repository.setStatus(
                        InvitationCheckStatus(count = s, isSwitchActive = if (s > 0) status.isSwitchActive else false)
                )
                if (exchangeDate is SomeOption) {
                    useCase.updateShouldInviteCardUseCase
                        .subscribe(exchangeDate, false)
                } else {
                    Unit
                }
            }
            FenbeRaUpdateUseCase.OperationType.DELETE_ALL -> {
                // Clears the stored status completely instead of decrementing, then refreshes with
                // no id.
                useCase.repository.resetStatus()
                useCase.updateShouldInviteCardUseCase
                        .subscribe(NoneOption.NONE, false)
            }
        }
    }
}
