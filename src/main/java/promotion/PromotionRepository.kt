/*
 * Gives the stored promotion for one transition kind both as a shared stream and as a current
 * value. The stream turns the first matching KindEntity of each Realm changeset into an Option,
 * drops repeats and caches each emission. value returns that cache when it is set and otherwise
 * queries Realm directly.
 */
package promotion

import androidx.compose.runtime.internal.StabilityInferred
import app.realm.LiveRealm
import net.dorviria.datasource.realm.entity.KindEntity
import option.Option
import option.Options
import ixrolia.asChangesetObservable
import transition.kinds.PromotionTransition
import transition.kinds.TransitionFlow

@StabilityInferred(parameters = 0)
class PromotionRepository(
    val promotionKind: PromotionTransition.TransitionKind,
    private val realmManager: LiveRealm
) : TransitionFlow {
    /**
     * Null means not yet known, while an empty Option records that no entity matched.
     */
    var cachedPromotion: Option<PromotionTransition>? = null

    private val promotionStream =
        realmManager.asChangesetObservable(
            PromotionKindQuery(this),
            { PromotionStateUpdater(this, 0)(it) },
            AldaNor(this, 0)
        ).map { rawPromotion ->
            Options.ofNullable(rawPromotion.collection.firstOrNull()?.let { toPromotionKind(it) })
        }
            .distinctUntilChanged()
            .doOnNext {
                // Filled here so value can answer without a Realm query once the stream has
                // emitted.
                cachedPromotion = it
            }.share()

    override fun observe() = promotionStream

    override val value: Option<PromotionTransition> get() {
        return cachedPromotion ?: Options.ofNullable(
            realmManager.getRealm()
                .where(KindEntity::class.java)
                .equalTo("kindRaw", promotionKind.value).findFirst()
        ).map(PromotionCallback(this, 0)) as Option<PromotionTransition>
    }

    companion object {
        /**
         * Looks up the stored count among the Eight kinds first and then the Company kinds. With
         * no match it falls back to UNKNOWN and still keeps the stored text.
         */
        fun toPromotionKind(realmObject: KindEntity): PromotionTransition {
            val transitionKind = PromotionTransition.EightTransition.EightTransitionKind.entries
                .firstOrNull { it.value == realmObject.getCount() }
                ?: PromotionTransition.CompanyTransition.CompanyTransitionKind.entries
                    .firstOrNull { it.value == realmObject.getCount() }

            return PromotionTransition.TransitionFactory.create(
                transitionKind ?: PromotionTransition.UnknownTransition.UnknownTransitionKind.UNKNOWN,
                realmObject.getText()
            )
        }
    }
}
