/*
 * A factory chosen by variant: 1 returns a new PostSource on every call, and every other value
 * returns Unit.
 */
package dialog;

import app.detection.PostSource;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class NewInstanceProvider implements Function0 {
    public final int variant;

    public NewInstanceProvider(int variant) {
        this.variant = variant;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                return Unit.INSTANCE;
            case 1:
                // Each call builds a fresh instance rather than returning a shared one.
                return new PostSource();
            default:
                return Unit.INSTANCE;
        }
    }
}
