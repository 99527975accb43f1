/*
 * Returns Unit on every call, whatever the variant. The variant only selects a branch, and the
 * default branch also reads a static field of the no-item view before returning.
 */
package resign;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import net.dorviria.component.personDetail.ui.friend.EvdeNoItemView;

public final class ReturnUnitCallback implements Function0 {
    /**
     * Any value other than 0 and 1 takes the default branch.
     */
    public final int variant;

    public ReturnUnitCallback(int i) {
        this.variant = i;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                return Unit.INSTANCE;
            case 1:
                return Unit.INSTANCE;
            default:
                int stability = EvdeNoItemView.stability;
                return Unit.INSTANCE;
        }
    }
}
