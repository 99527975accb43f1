/*
 * Resolves a view, a value or a side effect from target according to kind. Most kinds cast target
 * to a view holder or activity and return one child found by id. Kind 2 runs target as an
 * AlertViewSupplier. Kind 7 logs a cancel-confirm event on an AccountLinkForPcViewModel and
 * launches a coroutine in that view model's scope. Both of these return Unit. Kinds 5, 6 and any
 * other unlisted value reach the default branch and get a binder from a PostItemsAdapter.
 */
package app.ui.viewsupplier;

import android.widget.ImageButton;
import android.widget.TextView;

import androidx.lifecycle.ViewModelKt;

import accountlink2.ConfirmDialogFinishCoroutineKt;

import app.actionlog.CancelConfirmDialog;
import app.ui.action2.PostItemCardUpdateBinders;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import net.dorviria.R;
import net.dorviria.component.chat.ui.room.viewHolders.SystemMessageViewHolder;
import net.dorviria.component.companyDetail.ui.CompanyDetailRelatedPersonItemViewHolder;
import net.dorviria.component.following.ui.viewHolder.FollowingCompanyListItemViewHolder;
import net.dorviria.component.main.ui.prinodor.pc.AccountLinkForPcViewModel;
import net.dorviria.component.main.ui.main.welrerioVirtualCard.WelrerioVirtualCardReceivedActivity;
import net.dorviria.post.ui.PostItemsAdapter;
import net.dorviria.post.ui.viewHolders.TrendNewsPostItemViewHolder;

/**
 * kind に応じてビューや値を返す、または処理を実行する
 */
public final class ActionInvoker implements Function0<Object> {

    public final int kind;

    public final Object target;

    public ActionInvoker(final Object target, final int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public Object invoke() {
        switch (kind) {
            case 0:
                return (ImageButton) ((FollowingCompanyListItemViewHolder) target).itemView.findViewById(R.id.follow_unfollow_button);
            case 1:
                return (TextView) ((TrendNewsPostItemViewHolder) target).itemView.findViewById(R.id.more);
            case 2:
                ((AlertViewSupplier) target).invoke();
                return Unit.INSTANCE;
            // Whatever the AlertViewSupplier's invoke returned in the case above is dropped; that
            // case always yields Unit.
            case 3:
                return (TextView) ((WelrerioVirtualCardReceivedActivity) target).findViewById(R.id.department_and_title);
            case 4:
                return (TextView) ((CompanyDetailRelatedPersonItemViewHolder) target).itemView.findViewById(R.id.department);
            case 7:
                ((AccountLinkForPcViewModel) target).getActionLogger$app().logEvent(CancelConfirmDialog.INSTANCE);
                // The event was logged before this launch, so it is recorded even if the coroutine
                // runs later. The coroutine is tied to viewModelScope, so it is cancelled along
                // with the view model. invoke returns right after launching and does not wait for
                // it.
                kotlinx.coroutines.BuildersKt.launch(ViewModelKt.getViewModelScope((AccountLinkForPcViewModel) target), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (scope, continuation) -> ConfirmDialogFinishCoroutineKt.ConfirmDialogFinishCoroutine((AccountLinkForPcViewModel) target, continuation));
                return Unit.INSTANCE;
            case 8:
                return (TextView) ((SystemMessageViewHolder) target).itemView.findViewById(R.id.message);
            // Unlisted kinds such as 5, 6 and negatives fall here.
            default:
                return ((PostItemsAdapter) target).getDisplayCardAddPostItemBinderProvider().get();
        }
    }
}
