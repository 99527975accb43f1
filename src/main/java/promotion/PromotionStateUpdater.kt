package promotion

import android.graphics.Canvas
import io.realm.RealmResults
import net.dorviria.common.ui.views.RoundedLinearLayout
import net.dorviria.datasource.realm.entity.KindEntity
import option.Options

// Kind 0 refreshes the repository cache from changed results; any other kind draws the target layout.
class PromotionStateUpdater(private val target: Any, private val kind: Int) : (Any) -> Any {
    override fun invoke(value: Any): Any {
        return when (kind) {
            0 -> (target as PromotionRepository).let { promotionRepository ->
                val rawPromotion = (value as RealmResults<KindEntity>).firstOrNull()
                val kind = rawPromotion?.let {
                    PromotionRepository.toPromotionKind(
                        it
                    )
                }
                promotionRepository.cachedPromotion = Options.ofNullable(kind)
            }
            else -> RoundedLinearLayout.invokeDraw(target as RoundedLinearLayout, value as Canvas)
        }
    }

}
