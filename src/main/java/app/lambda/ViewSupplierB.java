/*
 * Runs one of seven no-argument actions on a held object, chosen by an integer fixed at
 * construction. They log a contact-support event and launch its coroutine, empty a
 * PersonCardListStore, look up views, open the login-settings URL, or build a person-id string.
 * Each branch casts the held object to its own type, so the object and the integer must be paired.
 * View lookups return the view, case 5 a String, and the rest Unit.
 */
package app.lambda;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.ViewModelKt;

import actionlog.ContactSupportEvent;
import app.person.store.PersonCardListStore;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;

import net.dorviria.component.main.ui.main.company.CompanyListItemViewHolder;
import net.dorviria.component.myPage.ui.settings.SettingScanServiceActivity;
import net.dorviria.component.myPage.ui.settings.setUserId.OpenContactSupportCoroutineKt;
import net.dorviria.component.myPage.ui.settings.setUserId.SetUserIdViewModel;
import net.dorviria.component.upload_card.ui.fenbeRa.FenbeRaDetailItemViewHolder;
import net.dorviria.domain.person.PersonId;

import postdetail.LayoutHolder;


public final class ViewSupplierB implements Function0 {
    public final int classId;
    public final Object $this_apply;

    public ViewSupplierB(Object obj, int i) {
        this.classId = i;
        this.$this_apply = obj;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.classId) {
            case 0:
                SetUserIdViewModel this$0 = (SetUserIdViewModel) this.$this_apply;
                this$0.getActionLogger$app().log(ContactSupportEvent.INSTANCE);
                // This launch passes EmptyCoroutineContext, so the coroutine runs on the scope's
                // own dispatcher, which for viewModelScope is the main dispatcher, not IO.
                kotlinx.coroutines.BuildersKt.launch(ViewModelKt.getViewModelScope(this$0), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (scope, continuation) -> OpenContactSupportCoroutineKt.openContactSupportCoroutine(this$0, continuation));
                return Unit.INSTANCE;
            case 1:
                PersonCardListStore this$02 = (PersonCardListStore) this.$this_apply;
                // The field is pointed at a new empty list, so the previous list object itself is
                // left unchanged.
                this$02.items = CollectionsKt.emptyList();
                return Unit.INSTANCE;
            case 2:
                LayoutHolder layoutHolder = (LayoutHolder) this.$this_apply;
                int i = net.dorviria.R.id.card_image;
                View view = layoutHolder.containerView;
                return (ImageView) view.findViewById(i);
            case 3:
                // The settings activity serves as the Context for both the string lookup and
                // startActivity.
                Context context = (SettingScanServiceActivity) this.$this_apply;
                // The URL comes from a string resource; ACTION_VIEW hands it to whichever app can
                // open it, and startActivity throws ActivityNotFoundException if no app can.
                Uri parse = Uri.parse(context.getString(net.dorviria.R.string.url_login_settings));
                context.startActivity(new Intent("android.intent.action.VIEW", parse));
                return Unit.INSTANCE;
            case 4:
                int i2 = FenbeRaDetailItemViewHolder.Info.$stable;
                return (TextView) ((View) this.$this_apply).findViewById(net.dorviria.R.id.note);
            case 5:
                // Produces "personId = " followed by the PersonId's toString(); a null id gives
                // "personId = null".
                return "personId = " + ((PersonId) this.$this_apply);
            default:
                CompanyListItemViewHolder.UpdatedCompanyFooterItem updatedCompanyFooterItem = (CompanyListItemViewHolder.UpdatedCompanyFooterItem) this.$this_apply;
                int i5 = CompanyListItemViewHolder.UpdatedCompanyFooterItem.$stable;
                // Any value above 5 treats the held object as a footer item and returns its
                // message TextView.
                return (TextView) updatedCompanyFooterItem.itemView.findViewById(net.dorviria.R.id.message);
        }
    }
}
