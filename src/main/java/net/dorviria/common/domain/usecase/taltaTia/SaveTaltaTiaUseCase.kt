/*
 * Rebuilds the user's career cards and saves them. Current and past job card ids are read from two
 * list sources, and an empty list is filled from locally stored cards with the matching job
 * status. The cards are then loaded, the first one is marked primary and they are saved. After
 * that the local card and person records are updated and the profile is reloaded. The work runs on
 * the io scheduler, and the result is delivered on the main thread.
 */
package net.dorviria.common.domain.usecase.taltaTia

import app.background.ProfileSyncUseCase
import app.card2.CardJobStatusFilter
import app.rx.zip.observeOnMainSingle
import career.ui.state.CareerListView
import taltatia.CardsByIdsLoader
import taltatia.TaltaTiaSaver
import net.dorviria.domain.card.Card
import net.dorviria.domain.person.PersonId
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers
import career.model.JobStatus
import usecase.SingleUseCase
import usecase.UseCaseExecutor

/**
 * 経歴情報を更新するユースケース
 * 1. 保存された現在の仕事一覧、過去の仕事一覧の取得
 * 2. 先頭のカードをデフォルトにして経歴情報を更新
 * 3. ローカルのカード情報を更新し、プロフィールを再取得
 */
class SaveTaltaTiaUseCase(
    override val dispatcher: UseCaseExecutor,
    private val currentJobCardIdListRepository: CareerListView,
    private val pastJobCardIdListRepository: CareerListView,
    private val updateTaltaTiaUseCase: TaltaTiaSaver,
    internal val updateTaltaTiaRepository: CardJobStatusFilter,
    private val myProfileUseCase: ProfileSyncUseCase
) : SingleUseCase<Unit> {
    override val single: Single<Unit> get() {
        val currentJobCardIds = currentJobCardIdListRepository.cards
        val pastJobCardIds = pastJobCardIdListRepository.cards
        // The call fails only when both saved lists are empty; if just one is empty, it is filled
        // from the local status filter below.
        return if (currentJobCardIds.isEmpty() && pastJobCardIds.isEmpty()) {
            Single.error(NoCardIdsException())
        } else {

            val currentJob = if (currentJobCardIds.isEmpty())
                updateTaltaTiaRepository.filterByJobStatus(JobStatus.CURRENT_JOB) else currentJobCardIds

            val pastJob = if (pastJobCardIds.isEmpty())
                updateTaltaTiaRepository.filterByJobStatus(JobStatus.PAST_JOB) else pastJobCardIds

            val isCurrentJob = currentJob
            // Current jobs come before past ones, and this order decides the primary card: current
            // [a] and past [b, c] give [a, b, c], so a becomes primary.
            val allJobCardIds = isCurrentJob + pastJob

            Single.fromCallable(CardsByIdsLoader(this, ArrayList(allJobCardIds)))
                .flatMap {
                    // The loaded result is cast to List<Card>; index 0 gets isPrimary true and
                    // every other card gets false.
                    updateTaltaTiaUseCase.singleFor((it as List<Card>).mapIndexed { i, card ->
                        card.copy(isPrimary = i == 0)
                    }.toList()
                    )
                }
                .doOnSuccess {
                    val cardIdRawValues = allJobCardIds.map { it.value }
                    // first() has an element here because the earlier check guarantees that at
                    // least one saved list had ids.
                    val firstCardIdRawValue = allJobCardIds.first().value
                    updateTaltaTiaRepository.cardDao.deleteAndSaveCardsByCardId(cardIdRawValues, firstCardIdRawValue)

                    val myPersonId = PersonId(updateTaltaTiaRepository.myPersonIdRawValueRepository.getMyPersonId())
                    updateTaltaTiaRepository.personDao.updateIsProfileCardActivated(myPersonId)
                }
                .flatMap {
                    // Only the first profile emission is used, mapped to Unit; a stream that ends
                    // without emitting fails this Single.
                    myProfileUseCase.loadProfile(null).firstOrError().map { }
                }
                .subscribeOn(Schedulers.io())
                .observeOnMainSingle()
        }
    }

    class NoCardIdsException : Exception()
}
