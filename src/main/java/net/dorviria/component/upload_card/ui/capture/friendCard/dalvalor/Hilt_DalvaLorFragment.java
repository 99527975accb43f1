/*
 * Builds a fragment's Hilt component lazily through a FragmentComponentManager and keeps one
 * context wrapper per instance. Either onAttach overload first creates the wrapper, then injects;
 * the injected flag turns every later call to inject into a no-op. getContext returns the wrapper
 * instead of the host context, and onGetLayoutInflater clones the inflater around a wrapper, so
 * both code and inflated views reach the component through their context.
 */
package net.dorviria.component.upload_card.ui.capture.friendCard.dalvalor;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import app.dalvalor.DalvaLorCallback;

/**
 * Base for DalvaLorFragment. It passes the fragment to the component's onScanned once, on
 * first attach, and replaces the fragment's context with its own wrapper.
 */
public abstract class Hilt_DalvaLorFragment extends Fragment implements dagger.hilt.internal.GeneratedComponentManagerHolder {
    /**
     * Created on first attach and never cleared, so every later getContext call while attached
     * returns this same wrapper.
     */
    private ContextWrapper componentContext;
    private volatile dagger.hilt.android.internal.managers.FragmentComponentManager componentManager;
    private final Object componentManagerLock = new Object();
    /**
     * Read once, when the wrapper is built; when true, getContext keeps returning the wrapper even
     * after the host context is gone.
     */
    private boolean disableGetContextFix;
    private boolean injected = false;

    public Hilt_DalvaLorFragment() {
    }

    public Hilt_DalvaLorFragment(int contentLayoutId) {
        super(contentLayoutId);
    }

    public final dagger.hilt.android.internal.managers.FragmentComponentManager lazyComponentManager() {
        if (this.componentManager == null) {
            synchronized (this.componentManagerLock) {
                if (this.componentManager == null) {
                    this.componentManager = createComponentManager();
                }
            }
        }
        return this.componentManager;
    }

    public dagger.hilt.android.internal.managers.FragmentComponentManager createComponentManager() {
        return new dagger.hilt.android.internal.managers.FragmentComponentManager(this);
    }

    @Override
    public final Object generatedComponent() {
        return lazyComponentManager().generatedComponent();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Each inflater returned here is a clone wrapping the fragment, so the base inflater from
        // super is left as it was.
        return inflater.cloneInContext(dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    @CallSuper
    public void onAttach(Context context) {
        super.onAttach(context);
        initializeComponentContext();
        inject();
    }

    @Override
    @CallSuper
    @MainThread
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.componentContext;
        boolean check = true;
        // Passes when no wrapper exists yet or the wrapper's activity is this same activity; a
        // second attach to a different activity fails the state check below.
        if (!(contextWrapper == null || dagger.hilt.android.internal.managers.FragmentComponentManager.findActivity(contextWrapper) == activity)) {
            check = false;
        }
        dagger.hilt.internal.Preconditions.checkState(check, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        inject();
    }

    private void initializeComponentContext() {
        if (this.componentContext == null) {
            this.componentContext = dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(super.getContext(), this);
            // The flag is read from the host context at this first build only; later attaches do
            // not re-read it.
            this.disableGetContextFix = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public Context getContext() {
        // Trace: detached with the flag false gives null; detached with the flag true skips this
        // return and hands back the existing wrapper.
        if (super.getContext() == null && !this.disableGetContextFix) {
            return null;
        }
        initializeComponentContext();
        return this.componentContext;
    }

    public dagger.hilt.internal.GeneratedComponentManager componentManager() {
        return lazyComponentManager();
    }

    public void inject() {
        if (!this.injected) {
            this.injected = true;
            ((DalvaLorCallback) generatedComponent()).onScanned((DalvaLorFragment) this);
        }
    }
}
