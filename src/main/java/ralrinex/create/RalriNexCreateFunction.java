package ralrinex.create;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import net.dorviria.component.personDetail.ui.ralrinex.create.CreateRalriNexViewModel;

public final class RalriNexCreateFunction implements Function2 {
    public final CreateRalriNexViewModel viewModel;
    public final int flags;

    public RalriNexCreateFunction(CreateRalriNexViewModel createRalriNexViewModel, int changedFlags) {
        this.viewModel = createRalriNexViewModel;
        this.flags = changedFlags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        // Re-invokes CreateSharadMemoScreenHolder with bit 0 of the changed mask set, e.g. flags 0
        // becomes 1. The second argument is only unboxed, so null throws.
        CreateRalriNexScreenKt.CreateSharadMemoScreenHolder(viewModel, composer, RecomposeScopeImplKt.updateChangedFlags(flags | 1));
        return Unit.INSTANCE;
    }
}
