package promotion

import io.realm.RealmResults
import net.dorviria.datasource.realm.entity.KindEntity
import option.Options

// Refreshes the repository cache from changed results (kind 0, the only kind created).
class PromotionStateUpdater(private val target: Any, private val kind: Int) : (Any) -> Any {
    override fun invoke(value: Any): Any {
        // The layout's draw role of this merged lambda is held inline by
        // RoundedLinearLayout.dispatchDraw.
        return (target as PromotionRepository).let { promotionRepository ->
                val rawPromotion = (value as RealmResults<KindEntity>).firstOrNull()
                val kind = rawPromotion?.let {
                    PromotionRepository.toPromotionKind(
                        it
                    )
                }
                promotionRepository.cachedPromotion = Options.ofNullable(kind)
            }
    }

}
