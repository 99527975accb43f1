/*
 * Resolves one of several objects from args by kind, or runs args as a callback. Kinds 0, 2 and 4
 * find a child view by id. Kinds 1 and 3 delegate to static helpers on activities, returning a
 * view-model factory or a name. Kind 5 invokes args as a Function0 and returns Unit, and all other
 * kinds compute a width from a Rect.
 */
package app.ui.viewsupplier;

import android.widget.LinearLayout;
import android.widget.TextView;

import app.segmentation.Rect;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import net.dorviria.R;
import net.dorviria.component.companyDetail.ui.CompanyDetailRelatedPersonItemViewHolder;
import net.dorviria.component.following.ui.viewHolder.FollowingUserListItemViewHolder;
import net.dorviria.component.main.ui.main.welrerioVirtualCard.WelrerioVirtualCardReceivedAndReturnedActivity;
import net.dorviria.component.personDetail.ui.ralrinex.template.SelectRalriNexTemplateActivity;
import net.dorviria.post.ui.viewHolders.UpdateSkillPostItemViewHolder;

/**
 * kind に応じてビューや値を返す、または処理を実行する
 */
public final class SizeDifferenceSupplier implements Function0<Object> {

    public final int kind;

    /**
     * Its type is fixed by kind, from view holders and activities to a callback or a Rect.
     */
    public final Object args;

    public SizeDifferenceSupplier(final Object args, final int kind) {
        this.kind = kind;
        this.args = args;
    }

    @Override
    public Object invoke() {
        // kind decides how args is cast. Kinds above 5 and negatives all reach the Rect branch.
        switch (kind) {
            case 0:
                return (TextView) ((FollowingUserListItemViewHolder) args).itemView.findViewById(R.id.title);
            case 1:
                return SelectRalriNexTemplateActivity.createViewModelFactory((SelectRalriNexTemplateActivity) args);
            case 2:
                return (LinearLayout) ((UpdateSkillPostItemViewHolder) args).itemView.findViewById(R.id.item_list);
            case 3:
                return WelrerioVirtualCardReceivedAndReturnedActivity.findName((WelrerioVirtualCardReceivedAndReturnedActivity) args);
            case 4:
                return (TextView) ((CompanyDetailRelatedPersonItemViewHolder) args).itemView.findViewById(R.id.alert);
            case 5:
                ((Function0<Unit>) args).invoke();
                // The callback's own result is ignored; this branch always returns Unit.
                return Unit.INSTANCE;
            default:
                // Width is right minus left. For example, left 10 and right 50 give 40, and the
                // result is negative when right is less than left.
                return ((Rect) args).getRight() - ((Rect) args).getLeft();
        }
    }
}
