/*
 * Runs one of five no-argument actions on a held object, chosen by an integer fixed at
 * construction. The return type depends on the branch: Unit, a Boolean, a new settings transformer
 * or a TextView. The held object is cast to the type each branch expects, so the object and the
 * integer must be paired consistently.
 */
package app.lambda;

import android.widget.TextView;

import androidx.compose.runtime.MutableState;

import actionlog.DraveNorCloseEvent;
import app.photocapture.CaptureSettingsStore;

import cq.CameraSideShootModeRepository;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import net.dorviria.component.main.ui.main.company.CompanyListItemViewHolder;
import net.dorviria.component.myPage.ui.settings.setUserId.SetUserIdViewModel;
import net.dorviria.component.myPage.ui.settings.setUserId.draveNor.ResignConformActivity;

public final class LazyActionProvider implements Function0 {
    public final int classId;
    public final Object $this_apply;

    public LazyActionProvider(Object obj, int i) {
        this.classId = i;
        this.$this_apply = obj;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Starts as true, so branch 1 reports true exactly when the state holds null; any non-null
        // value gives false.
        boolean z = true;
        Object obj = this.$this_apply;
        switch (this.classId) {
            case 0:
                ((SetUserIdViewModel) obj).finish(true);
                return Unit.INSTANCE;
            case 1:
                if (((MutableState) obj).getValue() != null) {
                    z = false;
                }
                return Boolean.valueOf(z);
            case 2:
                CaptureSettingsStore store = (CaptureSettingsStore) obj;
                // Builds a new transformer on every call from the store's dispatcher and shared
                // preferences, fixed to the ManualCapture shoot mode.
                return new CaptureSettingsStore.CaptureSettingsTransformer(store.getDispatcher(), store.getSharedPreferences(), CameraSideShootModeRepository.ShootModeKind.ManualCapture);
            case 3:
                ResignConformActivity resignConformActivity = (ResignConformActivity) obj;
                // The close event is logged first, then the activity is finished.
                resignConformActivity.getActionLogger().log(DraveNorCloseEvent.INSTANCE);
                resignConformActivity.finish();
                return Unit.INSTANCE;
            // Any value above 3 treats the held object as a company list item.
            default:
                CompanyListItemViewHolder.Item item = (CompanyListItemViewHolder.Item) obj;
                int i = CompanyListItemViewHolder.Item.$stable;
                // Looks up the name TextView in the item's view on each call; findViewById returns
                // null if the layout has no view with that id.
                return (TextView) item.itemView.findViewById(net.dorviria.R.id.name);
        }
    }
}
