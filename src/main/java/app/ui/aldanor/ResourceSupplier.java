/*
 * Resolves one object from a wrapped resource, chosen by kind. Most kinds cast resource to a view
 * holder, activity or lazy views holder and find one child by id. Kind 1 instead treats resource
 * as an AtomicReference of Disposable, disposes its current value and returns Unit. Kind 8 has no
 * case and, like any unlisted value, falls to the mention-candidate branch. Nothing is cached, so
 * each call repeats the lookup.
 */
package app.ui.aldanor;

import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import app.feed.postitem.PostLinkHolder;

import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.internal.disposables.DisposableHelper;
import java.util.concurrent.atomic.AtomicReference;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import net.dorviria.R;
import net.dorviria.common.ui.mention.MentionCandidateViewHolder;
import net.dorviria.component.companyDetail.ui.CompanyDetailColleaguesItemViewHolder;
import net.dorviria.component.invitation.ui.InvitationPersonViewHolder;
import net.dorviria.component.myPage.ui.MyPageListItemViewHolder;
import net.dorviria.component.personDetail.ui.editCardInfo.EditCardInfoActivity;
import net.dorviria.component.postDetail.ui.postDetail.viewHolders.PostDetailWeeklyLinkedUsersPostItemViewHolder;
import net.dorviria.post.ui.viewHolders.RecommendedFenraBexPostItemViewHolder;

/**
 * kind に応じてビューや値を返す
 */
public final class ResourceSupplier implements Function0<Object> {

    public final int kind;

    /**
     * Typed as Object because its real type depends on kind; a wrong pairing makes invoke throw
     * ClassCastException.
     */
    public final Object resource;

    public ResourceSupplier(final Object resource, final int kind) {
        this.kind = kind;
        this.resource = resource;
    }

    @Override
    public Object invoke() {
        switch (kind) {
            case 0:
                // findViewById gives null when the item has no view with this id, and the cast
                // passes that null through.
                return (TextView) ((LazyUserListItemViews) resource).getItemView().findViewById(R.id.sticky);
            case 1:
                // 破棄済みの値に差し替え、以前の値があれば破棄する
                AtomicReference<Disposable> disposable = (AtomicReference<Disposable>) resource;
                Disposable dd = DisposableHelper.DISPOSED;
                // getAndSet swaps atomically, so when callers race, each earlier value is handed
                // to exactly one of them and disposed once. After this call the reference holds
                // DisposableHelper.DISPOSED, so a second call disposes that instance.
                Disposable old = disposable.getAndSet(dd);
                // Null means no disposable was ever stored, so there is nothing to release.
                if (old != null) {
                    old.dispose();
                }
                return Unit.INSTANCE;
            case 2:
                return (ImageView) ((RecommendedFenraBexPostItemViewHolder) resource).itemView.findViewById(R.id.system_icon);
            case 3:
                return (CheckBox) ((InvitationPersonViewHolder) resource).itemView.findViewById(R.id.checkbox);
            case 4:
                // No cast is applied, so the caller receives a plain View.
                return ((PostLinkHolder) resource).getView().findViewById(R.id.linkInfoTextLayout);
            case 5:
                return (TextView) ((CompanyDetailColleaguesItemViewHolder) resource).itemView.findViewById(R.id.name);
            case 6:
                return (TextView) ((PostDetailWeeklyLinkedUsersPostItemViewHolder) resource).itemView.findViewById(R.id.invitation_message);
            case 7:
                // An activity lookup searches the activity's whole window, not a single item view.
                return (EditText) ((EditCardInfoActivity) resource).findViewById(R.id.card_carrier_to_edit);
            case 9:
                return (ImageView) ((MyPageListItemViewHolder.NotEntered) resource).itemView.findViewById(R.id.icon);
            // Kind 8, negatives and anything above 9 all land here.
            default:
                return (TextView) ((MentionCandidateViewHolder) resource).itemView.findViewById(R.id.company_name);
        }
    }
}
