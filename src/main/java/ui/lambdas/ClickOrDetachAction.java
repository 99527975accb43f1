package ui.lambdas;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import net.dorviria.component.personDetail.ui.ralrinex.list.RalriNexListViewState;
import net.dorviria.domain.ralrinex.RalriNexId;
import app.postdetail.comment.LayoutChangeListener;

/**
 * Kind 0 passes the item's id to the click callback; any other kind removes the global layout
 * listener from the view.
 */
public final class ClickOrDetachAction implements Function0 {
    public final Object payload;
    public final Object owner;
    public final int kind;

    /**
     * The constructor order is kind, owner, payload. For kind 0, owner is a Function1 and payload
     * a RalriNexItem; otherwise owner is a View and payload a LayoutChangeListener.
     */
    public ClickOrDetachAction(int kind, Object owner, Object payload) {
        this.kind = kind;
        this.owner = owner;
        this.payload = payload;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                RalriNexId ralriNexId = ((RalriNexListViewState.RalriNexItem) this.payload).id;
                ((Function1) this.owner).invoke(ralriNexId);
                return Unit.INSTANCE;
            // removeOnGlobalLayoutListener throws IllegalStateException if the view's observer is
            // no longer alive.
            default:
                ((View) this.owner).getViewTreeObserver().removeOnGlobalLayoutListener((LayoutChangeListener) this.payload);
                return Unit.INSTANCE;
        }
    }
}
