/*
 * Links a profile-card camera activity to its Hilt activity component and owns the
 * SavedStateHandleHolder used by its ViewModels. Injection is driven by a context-available
 * listener that both constructors add; inject then casts the component to
 * ProfileCardCaptureInjector and passes itself in, at most once. The component manager is built
 * lazily and shared by every accessor, and the holder is attached in onCreate and cleared in
 * onDestroy.
 */
package net.dorviria.component.upload_card.ui.capture.profileCard;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.annotation.CallSuper;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import profilecapture.ProfileCardCaptureInjector;

public abstract class Hilt_ProfileCardCameraActivity extends AppCompatActivity implements dagger.hilt.internal.GeneratedComponentManagerHolder {
    /**
     * Written once under componentManagerLock and read without it; volatile makes that unlocked
     * read see the finished object.
     */
    private volatile dagger.hilt.android.internal.managers.ActivityComponentManager componentManager;
    private final Object componentManagerLock = new Object();
    private dagger.hilt.android.internal.managers.SavedStateHandleHolder savedStateHandleHolder;
    private boolean injected = false;

    public Hilt_ProfileCardCameraActivity() {
        _initHiltInternal();
    }

    public Hilt_ProfileCardCameraActivity(int contentLayoutId) {
        super(contentLayoutId);
        // Registering in the constructor means the listener is in place before any lifecycle
        // callback can make the context available.
        _initHiltInternal();
    }

    private void _initHiltInternal() {
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public final void onContextAvailable(Context context) {
                Hilt_ProfileCardCameraActivity.this.inject();
            }
        });
    }

    public final dagger.hilt.android.internal.managers.ActivityComponentManager lazyComponentManager() {
        if (this.componentManager == null) {
            synchronized (this.componentManagerLock) {
                if (this.componentManager == null) {
                    // Only one thread reaches here per instance; a second thread waiting on the
                    // lock finds the field set and skips creation.
                    this.componentManager = createComponentManager();
                }
            }
        }
        return this.componentManager;
    }

    public dagger.hilt.android.internal.managers.ActivityComponentManager createComponentManager() {
        return new dagger.hilt.android.internal.managers.ActivityComponentManager(this);
    }

    @Override
    public final Object generatedComponent() {
        return lazyComponentManager().generatedComponent();
    }

    private void initSavedStateHandleHolder() {
        // Only an dagger.hilt.internal.GeneratedComponentManager application gets a holder. Otherwise the field stays null, which onDestroy
        // allows for.
        if (getApplication() instanceof dagger.hilt.internal.GeneratedComponentManager) {
            // Taken from the same lazily built manager that generatedComponent uses, so the holder
            // and injection share one activity component.
            dagger.hilt.android.internal.managers.SavedStateHandleHolder holder = lazyComponentManager().getSavedStateHandleHolder();
            this.savedStateHandleHolder = holder;
            // Extras are stored only when holder.isInvalid() reports true.
            if (holder.isInvalid()) {
                this.savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
            }
        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    @CallSuper
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initSavedStateHandleHolder();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        dagger.hilt.android.internal.managers.SavedStateHandleHolder holder = this.savedStateHandleHolder;
        if (holder != null) {
            holder.clear();
        }
    }

    public dagger.hilt.internal.GeneratedComponentManager componentManager() {
        return lazyComponentManager();
    }

    public void inject() {
        // Trace: the first context callback sets the flag and calls inject(this); any later call
        // sees true and does nothing. The cast throws ClassCastException if this is not a
        // ProfileCardCameraActivity.
        if (!this.injected) {
            this.injected = true;
            ((ProfileCardCaptureInjector) generatedComponent()).inject((ProfileCardCameraActivity) this);
        }
    }
}
