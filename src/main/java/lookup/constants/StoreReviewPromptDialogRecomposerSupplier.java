/*
 * Function0 that returns the shared StoreReviewPromptDialogRecomposer.INSTANCE on each invoke.
 */
package lookup.constants;

import kotlin.jvm.functions.Function0;

public final class StoreReviewPromptDialogRecomposerSupplier implements Function0 {
    @Override
    public final Object invoke() {
        return StoreReviewPromptDialogRecomposer.INSTANCE;
    }
}
