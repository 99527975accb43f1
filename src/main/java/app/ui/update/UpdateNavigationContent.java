/*
 * Lets Compose re-run V10UpdateNavigationScreenHolder with the view model and enabled flag
 * captured at construction, plus the Composer it is invoked with.
 */
package app.ui.update;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import net.dorviria.component.main.ui.update.v10.V10UpdateNavigationViewModel;

public final class UpdateNavigationContent implements Function2 {
    public final int $changed;
    public final boolean $enabled;
    public final V10UpdateNavigationViewModel $viewModel;

    /**
     * Each invoke passes this same view model instance back to the holder.
     */
    public UpdateNavigationContent(V10UpdateNavigationViewModel v10UpdateNavigationViewModel, boolean z, int i) {
        this.$viewModel = v10UpdateNavigationViewModel;
        this.$enabled = z;
        this.$changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // The Integer argument is ignored, and the flags come from $changed with bit 0 set.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.$changed | 1);
        V10UpdateNavigationScreenHolderKt.V10UpdateNavigationScreenHolder(this.$viewModel, this.$enabled, composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
