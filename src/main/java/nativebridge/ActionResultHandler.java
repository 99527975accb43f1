/*
 * Callback that forwards an action's outcome onward: it turns the result status into an error
 * message or null, then passes that message, the result value, the action and the callback key to
 * ActivityModule.triggerCallback.
 */
package nativebridge;

import androidx.annotation.NonNull;
import androidx.camera.camera2.internal.p0_2;

import com.urbanairship.actions.ActionValue;

import actions.ActionArguments;
import app.actions.ActionCallback;
import actions.ActionResult;
import javascript.Action;

public final class ActionResultHandler implements ActionCallback {
    public final ActivityModule activityModule;

    public final String actionName;

    public final Action action;

    public final String callbackKey;

    public ActionResultHandler(ActivityModule activityModule, String actionName, Action action, String callbackKey) {
        this.activityModule = activityModule;
        this.actionName = actionName;
        this.action = action;
        this.callbackKey = callbackKey;
    }

    @Override
    public final void onResult(@NonNull ActionArguments arguments, @NonNull ActionResult result) {
        String errorString;
        // Map the result status to the error message passed to the callback.
        int status = result.status;
        // Status 2 gives a rejected-arguments message, 3 a not-found message, and 4 the
        // exception's message or a generic failure text; every other status leaves the error null.
        if (status != 2) {
            if (status != 3) {
                if (status != 4) {
                    errorString = null;
                } else {
                    Throwable throwable = result.exception;
                    // A status-4 result without an exception falls back to a text built from the
                    // action name instead of leaving the message null.
                    errorString = throwable != null ? throwable.getMessage() : p0_2.a("Action ", this.actionName, " failed with unspecified error");
                }
            } else {
                errorString = p0_2.a("Action ", this.actionName, " not found");
            }
        } else {
            errorString = p0_2.a("Action ", this.actionName, " rejected its arguments");
        }
        Action action = this.action;
        ActionValue value = result.value;
        String callbackKey = this.callbackKey;
        // The result value is passed even when an error message is set, so triggerCallback
        // receives both.
        ActivityModule.triggerCallback(action, errorString, value, callbackKey);
        synchronized (this) {
        }
    }
}
