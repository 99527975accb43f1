package transition.kinds

import promotion.PromotionRepository

interface TransitionStateSource {
    /**
     * Looks up the repository by transition kind rather than by a PromotionTransition instance.
     */
    fun promotionRepository(kind: PromotionTransition.TransitionKind): PromotionRepository
}
