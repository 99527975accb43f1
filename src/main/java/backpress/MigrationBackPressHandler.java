/*
 * Adapts a one-argument function to DBReConstructingActivity.ignoreBackPress, casting its argument
 * to OnBackPressedCallback and returning that call's result.
 */
package backpress;

import androidx.activity.OnBackPressedCallback;

import kotlin.jvm.functions.Function1;

import net.dorviria.component.main.ui.migrate.DBReConstructingActivity;

public final class MigrationBackPressHandler implements Function1 {
    @Override
    public final Object invoke(Object onBackPressedCallback) {
        return DBReConstructingActivity.ignoreBackPress((OnBackPressedCallback) onBackPressedCallback);
    }
}
