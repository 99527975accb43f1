/*
 * Resolves one object from target by kind, in the same pattern as the other suppliers: target is
 * cast to the holder, activity or presenter the kind expects, and one child is found by id. Kind 6
 * has no case and, with every other unlisted value, reaches the default branch, which asks a
 * PostItemsAdapter for a card-update binder. Each invoke repeats the lookup.
 */
package app.ui.viewsupplier;

import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.ui.action2.PostItemCardUpdatingBinderSet;

import kotlin.jvm.functions.Function0;

import net.dorviria.R;
import net.dorviria.component.chat.ui.room.ChatRoomPresenter;
import net.dorviria.component.chat.ui.room.viewHolders.SampleViewHolder;
import net.dorviria.component.companyDetail.ui.CompanyDetailRelatedPersonItemViewHolder;
import net.dorviria.component.following.ui.viewHolder.FollowingCompanyListItemViewHolder;
import net.dorviria.component.main.ui.main.welrerioVirtualCard.WelrerioVirtualCardReceivedActivity;
import net.dorviria.component.personDetail.ui.editCardInfo.EditCardInfoActivity;
import net.dorviria.post.ui.PostItemsAdapter;
import net.dorviria.post.ui.viewHolders.TrendNewsPostItemViewHolder;

/**
 * kind に応じてビューや値を返す
 */
public final class ItemViewSupplier implements Function0<Object> {

    public final int kind;

    /**
     * Must be of the type the chosen kind casts to; a wrong pairing throws ClassCastException in
     * invoke.
     */
    public final Object target;

    public ItemViewSupplier(final Object target, final int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public Object invoke() {
        switch (kind) {
            case 0:
                return (TextView) ((FollowingCompanyListItemViewHolder) target).itemView.findViewById(R.id.name);
            case 1:
                return (LinearLayout) ((TrendNewsPostItemViewHolder) target).itemView.findViewById(R.id.item_list);
            case 2:
                return (TextView) ((WelrerioVirtualCardReceivedActivity) target).findViewById(R.id.company_name);
            case 3:
                return (TextView) ((CompanyDetailRelatedPersonItemViewHolder) target).itemView.findViewById(R.id.company_name);
            case 4:
               // Searches the activity's whole window, and the cast passes null through if the id
               // is absent.
               return (EditText) ((EditCardInfoActivity) target).findViewById(R.id.card_tel4_edit);
            case 5:
                // Returned without a cast, so callers get a plain View found under the presenter's
                // root view.
                return  ((ChatRoomPresenter) target).getRootView().findViewById(R.id.hiring_requirements_reply_template_decline);
            case 7:
                return (ImageView) ((SampleViewHolder) target).itemView.findViewById(R.id.activity_chat_room_list_message_item_icon);
            // Kind 6, negatives and anything above 7 reach this branch.
            default:
                return ((PostItemsAdapter) target).getCardUpdatePostItemBinderProvider().get();
        }
    }
}
