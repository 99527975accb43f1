package promotion

import android.graphics.Canvas
import net.dorviria.common.ui.views.RoundedConstraintLayout
import net.dorviria.datasource.realm.entity.KindEntity

// Kind 0 maps a stored entity to its promotion; any other kind draws the target layout.
class PromotionCallback(private val target: Any, private val kind: Int) : (Any) -> Any {
    override fun invoke(value: Any): Any {
        return when (kind) {
            // getValue uses this to map a found entity; any value other than a KindEntity fails
            // the cast.
            0 -> PromotionRepository.toPromotionKind(value as KindEntity)
            else -> RoundedConstraintLayout.superDraw(target as RoundedConstraintLayout, value as Canvas)
        }
    }

}
