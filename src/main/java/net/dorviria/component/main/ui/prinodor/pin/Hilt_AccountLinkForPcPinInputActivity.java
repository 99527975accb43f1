/*
 * Holds the activity's lazily created component manager and its saved-state handle holder, and
 * routes view model creation through Hilt's factory. getActivityComponentManager is the one place
 * the manager is built; generatedComponent and componentManager both go through it. The holder is
 * fetched in onCreate only under a Hilt application and cleared in onDestroy.
 */
package net.dorviria.component.main.ui.prinodor.pin;

import androidx.annotation.CallSuper;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import app.accountlink.HiltActivityContextListener;

/**
 * Hilt's generated base of AccountLinkForPcPinInputActivity. Injection runs through
 * HiltActivityContextListener once the context is available, inside super.onCreate.
 */
public abstract class Hilt_AccountLinkForPcPinInputActivity extends AppCompatActivity implements dagger.hilt.internal.GeneratedComponentManagerHolder {
    /**
     * Volatile so that a manager built under the lock by one thread is seen fully built by a
     * thread taking the unlocked fast path.
     */
    private volatile dagger.hilt.android.internal.managers.ActivityComponentManager componentManager;

    private final Object componentManagerLock = new Object();

    public boolean injected = false;

    private dagger.hilt.android.internal.managers.SavedStateHandleHolder savedStateHandleHolder;

    public Hilt_AccountLinkForPcPinInputActivity() {
        // Registered in the constructor so it is in place before the activity's context becomes
        // available.
        addOnContextAvailableListener(new HiltActivityContextListener(this));
    }

    @Override
    public final Object generatedComponent() {
        return getActivityComponentManager().generatedComponent();
    }

    public final dagger.hilt.android.internal.managers.ActivityComponentManager getActivityComponentManager() {
        // The first check skips the lock once the manager exists; the second, inside the lock,
        // stops two racing threads from each building one.
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = new dagger.hilt.android.internal.managers.ActivityComponentManager(this);
                }
            }
        }
        return componentManager;
    }

    @Override
    @CallSuper
    public void onCreate(@Nullable android.os.Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only a Hilt application has a component to hold the saved-state handle.
        if (getApplication() instanceof dagger.hilt.internal.GeneratedComponentManager) {
            savedStateHandleHolder = getActivityComponentManager().getSavedStateHandleHolder();
            // Only an invalid holder gets the activity's default creation extras; a valid one
            // keeps what it has.
            if (savedStateHandleHolder.isInvalid()) {
                savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Null when the application is not a Hilt application, because onCreate then never fetched
        // a holder.
        if (savedStateHandleHolder != null) {
            savedStateHandleHolder.clear();
        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's factory wraps the default one, which serves the view models Hilt does not
        // provide.
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getActivityFactory(
            this,
            super.getDefaultViewModelProviderFactory());
    }

    public dagger.hilt.internal.GeneratedComponentManager componentManager() {
        return getActivityComponentManager();
    }
}
