/*
 * Combines a state with a Unit signal by delegating to PremiumPromoteActivity.applyStateUpdate.
 * Its get() returns a field of the shared UAirship instance.
 */
package app.actions

import com.urbanairship.UAirship
import io.reactivex.rxjava3.functions.BiFunction
import net.dorviria.component.main.ui.premiumPromote.PremiumPromoteActivity

internal class PremiumPromoteCombiner : fa.a_2<Any>, BiFunction<yx.d.a_2.d_2, Unit, Any> {
    override fun apply(state: yx.d.a_2.d_2, unit: Unit): Any {
        return PremiumPromoteActivity.applyStateUpdate(state, unit)
    }

    override fun get(): Any {
        return UAirship.g().k
    }
}
