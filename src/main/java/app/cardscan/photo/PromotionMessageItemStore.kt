/*
 * Derives one optional promotion item from three sources: the promotion repository for the
 * CAMERA_DETAIL_FRIEND_UNDER_21 kind, the card status store and the person's subscription status.
 * PromotionStatusCombiner chooses the item, PromotionSetter caches it in promotionStatus, and
 * value returns that cache.
 */
package app.cardscan.photo

import app.premium.billing.PersonPremiumStatusRepository
import io.reactivex.rxjava3.core.Observable
import observable.store.StateSource
import option.None
import option.Option
import promotion.PromotionRepositoryFactory as PromotionStatusStoreFactory
import transition.kinds.PromotionTransition
import app.card3.ScanItem

/**
 *
 * スキャン後画面に出す21歳未満向けプロモーション項目を保持する
 *
 * スキャンしたカードの状態がNO_PREMIUMのときだけプロモーションを項目にする
 *
 */
class PromotionMessageItemStore(
    premiumPromotionStoreFactory: PromotionStatusStoreFactory,
    premiumStatusStore: PersonPremiumStatusRepository,
    fenbeRaStatusStore: FenbeRaStatusStore,
) : StateSource<Option<ScanItem.PromotionItem>> {

    private val promotionStatusStream = premiumPromotionStoreFactory.promotionRepository(
        PromotionTransition.EightTransition.EightTransitionKind.CAMERA_DETAIL_FRIEND_UNDER_21
    )

    override val value: Option<ScanItem.PromotionItem>
        get() = promotionStatus

    /**
     * Stays None until all three sources have emitted while shared has a subscriber.
     */
    var promotionStatus: Option<ScanItem.PromotionItem> = None

    /**
     * The source order must match the parameter order of PromotionStatusCombiner: transition,
     * PremiumStatus, then SubscriptionStatus. share() keeps one upstream subscription for every
     * observer.
     */
    private val shared = Observable.combineLatest(
        promotionStatusStream.observe(),
        fenbeRaStatusStore.observe(),
        premiumStatusStore.observe(),
        PromotionStatusCombiner
    )
        .doOnNext(PromotionSetter(this))
        .share()

    override fun observe(): Observable<Option<ScanItem.PromotionItem>> {
        return shared
            .hide()
    }
}
