/*
 * Supplier whose kind picks the result: 0 returns the web view client from
 * HiringRequirementsWebViewActivity.createWebViewClient, and any other kind returns Unit.
 */
package app.hiring2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import net.dorviria.component.chat.ui.hiring.HiringRequirementsWebViewActivity;

public final class SwitchableSupplier implements Function0 {
    /**
     * Fixed at construction; only 0 gives a client, and every other value gives Unit.
     */
    public final int kind;

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (kind) {
            case 0:
                return HiringRequirementsWebViewActivity.createWebViewClient();
            default:
                return Unit.INSTANCE;
        }
    }

    public SwitchableSupplier(int i) {
        kind = i;
    }
}
