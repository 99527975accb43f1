/*
 * Runs one of five no-argument actions on a held object, chosen by an integer fixed at
 * construction. Branch 0 starts account deletion on a SetUserIdViewModel, branch 1 invokes a
 * wrapped Function0, and the rest look up a view in a holder or view. The held object is cast for
 * each branch, so the object and the integer must be paired. View lookups return the view they
 * find, which may be null; the other branches return Unit.
 */
package app.lambda;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;
import androidx.lifecycle.ViewModelKt;

import actionlog.DeleteAccountEvent;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import net.dorviria.component.main.ui.main.company.CompanyListItemViewHolder;
import net.dorviria.component.myPage.ui.settings.setUserId.DeleteAccountCoroutineKt;
import net.dorviria.component.myPage.ui.settings.setUserId.SetUserIdViewModel;
import net.dorviria.component.upload_card.ui.fenbeRa.FenbeRaDetailItemViewHolder;

import postdetail.LayoutHolder;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Dispatchers;

import kotlinx.coroutines.flow.MutableStateFlow;

public final class ViewSupplier implements Function0 {
    public final int classId;
    public final Object $this_apply;

    public ViewSupplier(Object obj, int i) {
        this.classId = i;
        this.$this_apply = obj;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // 0 to 3 have their own branches; any other value treats the held object as a
        // SectionHeader.
        switch (this.classId) {
            case 0:
                SetUserIdViewModel this$0 = (SetUserIdViewModel) this.$this_apply;
                // The delete event is logged before the state changes and before the coroutine
                // starts.
                this$0.getActionLogger$app().log(DeleteAccountEvent.INSTANCE);
                MutableStateFlow mutableStateFlow;
                Object value;
                SetUserIdViewModel.SetUserIdLocalState state;
                // retry until the state flow accepts the updated state
                do {
                    // The first five fields keep their current values and only the sixth
                    // (isProgress) is set to true.
                    mutableStateFlow = this$0.getLocalStateFlow();
                    // compareAndSet fails if another writer replaced the value between this read
                    // and the write; the loop then rereads and copies the newer state, so
                    // concurrent changes to the other five fields are kept.
                    value = mutableStateFlow.getValue();
                    state = (SetUserIdViewModel.SetUserIdLocalState) value;
                } while (!mutableStateFlow.compareAndSet(value, state.copy(state.getLoginMailAddressText(), state.getLoginMailAddressCheckText(), state.getPasswordText(), state.getPasswordCheckText(), state.isLoginMailAddressUsed(), true)));
                CoroutineScope viewModelScope = ViewModelKt.getViewModelScope(this$0);
                kotlinx.coroutines.CoroutineDispatcher dispatcher = Dispatchers.getDefault();
                // The deletion coroutine runs on the IO dispatcher in viewModelScope and is
                // launched only after isProgress is already true.
                kotlinx.coroutines.BuildersKt.launch(viewModelScope, kotlinx.coroutines.Dispatchers.getIO(), kotlinx.coroutines.CoroutineStart.DEFAULT, (scope, continuation) -> DeleteAccountCoroutineKt.deleteAccountCoroutine(this$0, continuation));
                return Unit.INSTANCE;
            case 1:
                Function0 function0 = (Function0) this.$this_apply;
                // Invokes the wrapped function and discards its result, returning Unit instead.
                function0.invoke();
                return Unit.INSTANCE;
            case 2:
                LayoutHolder layoutHolder = (LayoutHolder) this.$this_apply;
                int i = net.dorviria.R.id.before_title_group;
                View view = layoutHolder.containerView;
                // Searches the holder's containerView for the before-title group; the result is
                // null if that id is absent.
                return (Group) view.findViewById(i);
            case 3:
                int i2 = FenbeRaDetailItemViewHolder.Info.$stable;
                // Here the held object is the item view itself, not a holder.
                return (TextView) ((View) this.$this_apply).findViewById(net.dorviria.R.id.title);
            default:
                CompanyListItemViewHolder.SectionHeader sectionHeader = (CompanyListItemViewHolder.SectionHeader) this.$this_apply;
                int i6 = CompanyListItemViewHolder.SectionHeader.$stable;
                // Reads the section-name TextView from the header's itemView on each call.
                return (TextView) sectionHeader.itemView.findViewById(net.dorviria.R.id.section_name);
        }
    }
}
