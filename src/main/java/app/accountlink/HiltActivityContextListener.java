/*
 * Waits for the activity's context to become available, then does one-time setup: the first
 * callback marks the activity as injected and fetches its generated component, and any later
 * callback does nothing.
 */
package app.accountlink;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import net.dorviria.component.main.ui.prinodor.pin.AccountLinkForPcPinInputActivity;
import net.dorviria.component.main.ui.prinodor.pin.Hilt_AccountLinkForPcPinInputActivity;

public final class HiltActivityContextListener implements OnContextAvailableListener {
    public final Hilt_AccountLinkForPcPinInputActivity this$0;

    public HiltActivityContextListener(Hilt_AccountLinkForPcPinInputActivity hilt_AccountLinkForPcPinInputActivity) {
        this.this$0 = hilt_AccountLinkForPcPinInputActivity;
    }

    @Override
    public final void onContextAvailable(Context context) {
        Hilt_AccountLinkForPcPinInputActivity hilt_AccountLinkForPcPinInputActivity = this.this$0;
        // The injected flag is set before the component is fetched, so a second context callback
        // skips this block instead of repeating it.
        if (!hilt_AccountLinkForPcPinInputActivity.injected) {
            hilt_AccountLinkForPcPinInputActivity.injected = true;
            // The cast throws ClassCastException if the generated component is not an
            // AccountLinkComponent.
            AccountLinkComponent component = (AccountLinkComponent) hilt_AccountLinkForPcPinInputActivity.generatedComponent();
            AccountLinkForPcPinInputActivity activity = (AccountLinkForPcPinInputActivity) hilt_AccountLinkForPcPinInputActivity;
            // Nothing to inject; only the component is checked for null
            component.getClass();
        }
    }
}
