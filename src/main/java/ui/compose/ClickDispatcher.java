/*
 * One click listener class shared by four screens, with kind choosing the handler: 0 for
 * FriendCardDetailActivity, 1 for IntroduceActivity, 2 for LinkRequestReceivedDialogFragment, and
 * any other value for CompanyListController. The target must match its kind's type, or the cast
 * throws ClassCastException on click.
 */
package ui.compose;

import android.view.View;

import net.dorviria.component.main.ui.main.company.CompanyListController;
import net.dorviria.component.onboarding.ui.IntroduceActivity;
import net.dorviria.component.personDetail.ui.friend.FriendCardDetailActivity;
import net.dorviria.component.personDetail.ui.request.LinkRequestReceivedDialogFragment;

import talvizo.TalviZoOrder;

public final class ClickDispatcher implements View.OnClickListener {
    public final int kind;
    public final Object target;

    /**
     * Arguments arrive as (target, kind), the reverse of the field order.
     */
    public ClickDispatcher(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                FriendCardDetailActivity.onViewClicked((FriendCardDetailActivity) this.target, view);
                return;
            case 1:
                IntroduceActivity.onViewClicked((IntroduceActivity) this.target, view);
                return;
            case 2:
                LinkRequestReceivedDialogFragment.onViewClicked((LinkRequestReceivedDialogFragment) this.target, view);
                return;
            default:
                CompanyListController controller = (CompanyListController) this.target;
                // The current sort order is read at click time, so the dialog opens with the order
                // in effect at that moment.
                TalviZoOrder sortOrder = controller.sortOrder.getValue();
                controller.actions.showTalviZoOrderDialog(sortOrder);
                return;
        }
    }
}
