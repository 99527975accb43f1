/*
 * Runs one of six no-argument actions on a held object, chosen by an integer fixed at
 * construction. They log the set-user-id screen event, look up views, open the verification-email
 * URL, clear a CompanyList's holder entity, or move a profile menu view model to a fixed step.
 * Each branch casts the held object to its own type, so the object and the integer must be paired.
 */
package app.lambda;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;

import actionlog.SetUserIdScreenEvent;
import app.search2.CompanyList;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import net.dorviria.component.myPage.ui.settings.SettingScanServiceActivity;
import net.dorviria.component.myPage.ui.settings.setUserId.SetUserIdViewModel;
import net.dorviria.component.personDetail.ui.profile.maincardmenu.ProfileMainCardMenuViewModel;
import net.dorviria.component.upload_card.ui.fenbeRa.FenbeRaDetailItemViewHolder;

import postdetail.LayoutHolder;

import kotlinx.coroutines.flow.MutableStateFlow;

public final class ViewSupplierC implements Function0 {
    public final int classId;
    public final Object $this_apply;

    public ViewSupplierC(Object obj, int i) {
        this.classId = i;
        this.$this_apply = obj;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // There is no case 1, so 1, like any value above 5, reaches the default branch and treats
        // the object as a ProfileMainCardMenuViewModel.
        switch (this.classId) {
            case 0:
                ((SetUserIdViewModel) this.$this_apply).getActionLogger$app().log(SetUserIdScreenEvent.INSTANCE);
                return Unit.INSTANCE;
            case 2:
                LayoutHolder layoutHolder = (LayoutHolder) this.$this_apply;
                int i3 = net.dorviria.R.id.before_postal_code_group;
                View view = layoutHolder.containerView;
                return (Group) view.findViewById(i3);
            case 3:
                Context context = (SettingScanServiceActivity) this.$this_apply;
                // The URL comes from a string resource and opens through ACTION_VIEW;
                // startActivity throws ActivityNotFoundException if no app can handle it.
                Uri parse = Uri.parse(context.getString(net.dorviria.R.string.url_verification_email));
                context.startActivity(new Intent("android.intent.action.VIEW", parse));
                return Unit.INSTANCE;
            case 4:
                int i4 = FenbeRaDetailItemViewHolder.Info.$stable;
                // The held object is the item view itself; the lookup returns null if it has no
                // view with that id.
                return (TextView) ((View) this.$this_apply).findViewById(net.dorviria.R.id.value);
            // Clears the list's holder entity by setting it to null.
            case 5:
                ((CompanyList) this.$this_apply).setHolderEntity(null);
                return Unit.INSTANCE;
            default:
                MutableStateFlow mutableStateFlow = ((ProfileMainCardMenuViewModel) this.$this_apply).getViewStateFlow$app();
                Object value;
                // retry until the state flow accepts the new step
                do {
                    // The new step does not depend on the old value, so the loop simply ends once
                    // compareAndSet succeeds, whatever step was there before.
                    value = mutableStateFlow.getValue();
                } while (!mutableStateFlow.compareAndSet(value, ProfileMainCardMenuViewModel.MenuStep.SET_FRIEND_CARD_AS_SUB_CARD_UPDATE_ORDER_CONFIRM));
                return Unit.INSTANCE;
        }
    }
}
