/*
 * Creates a new PromotionRepository for each requested kind, all sharing one LiveRealm. Each call
 * therefore gets its own stream and cache.
 */
package promotion

import androidx.compose.runtime.internal.StabilityInferred
import app.realm.LiveRealm
import transition.kinds.PromotionTransition
import transition.kinds.TransitionStateSource

@StabilityInferred(parameters = 0)
class PromotionRepositoryFactory(private val realmManager: LiveRealm): TransitionStateSource {
    override fun promotionRepository(kind: PromotionTransition.TransitionKind): PromotionRepository {
        return PromotionRepository(kind, realmManager)
    }
}
