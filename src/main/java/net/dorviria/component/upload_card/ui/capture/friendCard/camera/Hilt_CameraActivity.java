/*
 * Connects a camera activity to a Dagger Hilt activity component. Each constructor registers a
 * listener that calls inject when the activity's context becomes available, and inject hands the
 * activity to the component's onCapture at most once. One lazily built ActivityComponentManager
 * serves generatedComponent, componentManager and the saved-state setup. onCreate links a
 * SavedStateHandleHolder after the superclass has run and onDestroy clears it, while ViewModels
 * come from a factory that wraps the default one.
 */
package net.dorviria.component.upload_card.ui.capture.friendCard.camera;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.annotation.CallSuper;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import app.camera.CameraActivityCallback;

import dagger.android.support.DaggerAppCompatActivity;

public abstract class Hilt_CameraActivity extends DaggerAppCompatActivity implements dagger.hilt.internal.GeneratedComponentManagerHolder {
    /**
     * Volatile so the unlocked first check in lazyComponentManager never sees a half-built manager
     * published by another thread.
     */
    private volatile dagger.hilt.android.internal.managers.ActivityComponentManager componentManager;
    private final Object componentManagerLock = new Object();
    private dagger.hilt.android.internal.managers.SavedStateHandleHolder savedStateHandleHolder;
    /**
     * Set once by inject and never reset, so repeated context-available callbacks do not call
     * onCapture again.
     */
    private boolean injected = false;

    public Hilt_CameraActivity() {
        _initHiltInternal();
    }

    public Hilt_CameraActivity(int contentLayoutId) {
        super(contentLayoutId);
        _initHiltInternal();
    }

    private void _initHiltInternal() {
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public final void onContextAvailable(Context context) {
                Hilt_CameraActivity.this.inject();
            }
        });
    }

    public final dagger.hilt.android.internal.managers.ActivityComponentManager lazyComponentManager() {
        // Double-checked locking: after the first call the field is read without locking, and the
        // second check inside the lock stops two threads that both saw null from creating two
        // managers.
        if (this.componentManager == null) {
            synchronized (this.componentManagerLock) {
                if (this.componentManager == null) {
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
        // Without an dagger.hilt.internal.GeneratedComponentManager application the holder stays null, and onDestroy allows for that.
        if (getApplication() instanceof dagger.hilt.internal.GeneratedComponentManager) {
            dagger.hilt.android.internal.managers.SavedStateHandleHolder holder = lazyComponentManager().getSavedStateHandleHolder();
            this.savedStateHandleHolder = holder;
            if (holder.isInvalid()) {
                this.savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
            }
        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Passes the superclass factory in as the delegate of the factory returned here.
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
        if (!this.injected) {
            // The flag is set before onCapture runs, so a call to inject made from inside
            // onCapture returns at once. The cast fails with ClassCastException unless this
            // instance is a CameraActivity.
            this.injected = true;
            ((CameraActivityCallback) generatedComponent()).onCapture((CameraActivity) this);
        }
    }
}
