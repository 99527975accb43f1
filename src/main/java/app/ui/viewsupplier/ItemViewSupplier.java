package app.ui.viewsupplier;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.ViewModelKt;

import accountlink2.AccountLinkForPcStep;
import accountlink2.PinInputResultFinishCoroutine;

import app.ui.action2.PostItemCardUpdatingBinderSet;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import net.dorviria.R;
import net.dorviria.component.chat.ui.room.ChatRoomPresenter;
import net.dorviria.component.chat.ui.room.viewHolders.SampleViewHolder;
import net.dorviria.component.companyDetail.ui.CompanyDetailRelatedPersonItemViewHolder;
import net.dorviria.component.following.ui.viewHolder.FollowingCompanyListItemViewHolder;
import net.dorviria.component.main.ui.prinodor.pc.AccountLinkForPcViewModel;
import net.dorviria.component.main.ui.main.welrerioVirtualCard.WelrerioVirtualCardReceivedActivity;
import net.dorviria.component.personDetail.ui.editCardInfo.EditCardInfoActivity;
import net.dorviria.post.ui.PostItemsAdapter;
import net.dorviria.post.ui.viewHolders.TrendNewsPostItemViewHolder;

/**
 * kind に応じてビューや値を返す
 */
public final class ItemViewSupplier implements Function0<Object> {

    public final int kind;

    public final Object target;

    /**
     * The constructor takes target first and kind second.
     */
    public ItemViewSupplier(final Object target, final int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public Object invoke() {
        // kind decides the cast applied to target. Kinds above 7 and negatives all reach the
        // PostItemsAdapter branch.
        switch (kind) {
            case 0:
                return (TextView) ((FollowingCompanyListItemViewHolder) target).itemView.findViewById(R.id.name);
            case 1:
                return (LinearLayout) ((TrendNewsPostItemViewHolder) target).itemView.findViewById(R.id.item_list);
            case 2:
                return WelrerioVirtualCardReceivedActivity.companyNameOf((WelrerioVirtualCardReceivedActivity) target);
            case 3:
                return (TextView) ((CompanyDetailRelatedPersonItemViewHolder) target).itemView.findViewById(R.id.company_name);
            case 4:
               return EditCardInfoActivity.findCompanyFaxNumberEditText((EditCardInfoActivity) target);
            case 5:
                return  ((ChatRoomPresenter) target).rootView.findViewById(R.id.hiring_requirements_reply_template_decline);
            case 6:
                // Kind 6 acts on the view model and returns Unit instead of a view or value.
                final AccountLinkForPcViewModel model = (AccountLinkForPcViewModel) target;
                // isFinishable must hold a Boolean; null fails on unboxing and any other type
                // fails on the cast.
                if ((Boolean) model.uiState.isFinishable.getValue()) {
                    kotlinx.coroutines.BuildersKt.launch(ViewModelKt.getViewModelScope(model), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new PinInputResultFinishCoroutine(model, null));
                } else {
                    // 確認ステップへ戻す
                    final Integer step = AccountLinkForPcStep.Confirm.ordinal();
                    // The step is sent as its ordinal, so reordering AccountLinkForPcStep changes
                    // the value dispatched.
                    model.stepEvents.dispatch(step);
                }
                return Unit.INSTANCE;
            case 7:
                return (ImageView) ((SampleViewHolder) target).itemView.findViewById(R.id.activity_chat_room_list_message_item_icon);
            default:
                // The provider's get is called on every invoke; nothing is cached here.
                return (PostItemCardUpdatingBinderSet) ((PostItemsAdapter) target).cardUpdatePostItemBinderProvider.get();
        }
    }
}
