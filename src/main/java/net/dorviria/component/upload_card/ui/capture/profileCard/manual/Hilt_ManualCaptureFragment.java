/*
 * Gives a manual-capture fragment a Hilt fragment component and a component-aware context. The
 * FragmentComponentManager is created on first request under a lock, the context wrapper on first
 * attach, and inject runs after the wrapper in both onAttach overloads. inject only resolves the
 * component and casts both it and the fragment, once per instance. getContext and
 * onGetLayoutInflater hand out wrappers instead of the host context, so a null host context shows
 * up as null only while the get-context flag is off.
 */
package net.dorviria.component.upload_card.ui.capture.profileCard.manual;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import manualcapture.ManualCaptureInjector;

public abstract class Hilt_ManualCaptureFragment extends Fragment implements dagger.hilt.internal.GeneratedComponentManagerHolder {
    /**
     * Built the first time initializeComponentContext runs and kept for the fragment's lifetime,
     * so all attaches share it.
     */
    private ContextWrapper componentContext;
    private volatile dagger.hilt.android.internal.managers.FragmentComponentManager componentManager;
    private final Object componentManagerLock = new Object();
    private boolean disableGetContextFix;
    private boolean injected = false;

    public Hilt_ManualCaptureFragment() {
    }

    public Hilt_ManualCaptureFragment(int contentLayoutId) {
        super(contentLayoutId);
    }

    /**
     * Unlike the wrapper, the manager does not need an attach: any caller of generatedComponent or
     * componentManager triggers its creation.
     */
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
        // The wrapper is built around the inflater on each call rather than taken from
        // componentContext, so every clone gets a new one.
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
        // Example: first attach has no wrapper, so check stays true; a retained fragment later
        // attached to another activity has a wrapper whose activity differs, so check becomes
        // false.
        if (!(contextWrapper == null || dagger.hilt.android.internal.managers.FragmentComponentManager.findActivity(contextWrapper) == activity)) {
            check = false;
        }
        dagger.hilt.internal.Preconditions.checkState(check, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        inject();
    }

    private void initializeComponentContext() {
        if (this.componentContext == null) {
            // super.getContext is used because this class's getContext calls back into this method
            // and would recurse while the wrapper is still null.
            this.componentContext = dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.disableGetContextFix = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public Context getContext() {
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
            // Set before the casts run, so even if a cast throws, later attaches do not retry.
            this.injected = true;
            // Nothing is injected here; only the component and fragment types are checked.
            ManualCaptureInjector component = (ManualCaptureInjector) generatedComponent();
            ManualCaptureFragment fragment = (ManualCaptureFragment) this;
        }
    }
}
