/*
 * Compose restart function for the unread message count dialog. It redraws
 * UnreadMessageCountDialog.showDialog with the captured display data and two no-argument actions,
 * using the Composer from the first argument.
 */
package app.dispatch;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import net.dorviria.domain.unreadMessage.UnreadMessage;

public final class UnreadMessageContentLambda implements Function2 {
    public final UnreadMessage.Display display;
    public final Function0 firstAction;
    public final Function0 secondAction;
    public final int changed;

    public UnreadMessageContentLambda(UnreadMessage.Display display, Function0 firstAction, Function0 secondAction, int changed) {
        this.display = display;
        this.firstAction = firstAction;
        this.secondAction = secondAction;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((Integer) obj2).intValue();
        // ORing with 1 sets the lowest changed bit before updateChangedFlags, for example 6 is
        // passed on as 7.
        UnreadMessageCountDialog.showDialog(this.display, this.firstAction, this.secondAction, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
