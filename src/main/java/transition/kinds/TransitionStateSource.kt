package transition.kinds

import promotion.PromotionRepository

interface TransitionStateSource {
    /**
     * Looks up the repository by transition kind rather than by a Transition2 instance.
     */
    fun promotionRepository(kind: Transition2.TransitionKind): PromotionRepository
}
