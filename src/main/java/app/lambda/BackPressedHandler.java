/*
 * Adapts a Kotlin one-argument function to one of three callbacks, picked by an integer set at
 * construction. Two are back-press handlers that receive the OnBackPressedCallback, and one builds
 * a view model from a factory argument. Both the held object and the argument are cast inside each
 * branch, so they must match the chosen integer.
 */
package app.lambda;

import androidx.activity.OnBackPressedCallback;

import kotlin.jvm.functions.Function1;

import net.dorviria.component.main.ui.prinodor.pc.AccountLinkForPcViewModel;
import net.dorviria.component.main.ui.prinodor.sp.AccountLinkForPcFragment;
import net.dorviria.component.myPage.ui.settings.setUserId.SetUserIdActivity;
import net.dorviria.component.onboarding.ui.talteTec.first.TalteTecFirstActivity;

public final class BackPressedHandler implements Function1 {
    public final int classId;
    public final Object this$0;

    public BackPressedHandler(Object obj, int i) {
        this.classId = i;
        this.this$0 = obj;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // 0 and 1 select the back-press handlers; every other value builds the
        // AccountLinkForPcFragment view model from the factory argument.
        switch (this.classId) {
            case 0:
                return SetUserIdActivity.handleBackPressed((SetUserIdActivity) this.this$0, (OnBackPressedCallback) obj);
            case 1:
                return TalteTecFirstActivity.onBackPressedCancel((TalteTecFirstActivity) this.this$0, (OnBackPressedCallback) obj);
            default:
                AccountLinkForPcViewModel.Factory factory = (AccountLinkForPcViewModel.Factory) obj;
                return AccountLinkForPcFragment.createViewModel((AccountLinkForPcFragment) this.this$0, factory);
        }
    }
}
