/*
 * Attaches a quick-scan fragment to its Hilt fragment component, which is created on first use by
 * a FragmentComponentManager behind a lock. On attach the fragment wraps its host context once and
 * then passes itself to the component's injectQuickScanFragment, guarded so that this happens at
 * most once per instance. The same wrapper is what getContext returns, and layout inflation runs
 * in a clone of the inflater wrapped around the fragment, so views and callers resolve the
 * component rather than the bare host.
 */
package net.dorviria.component.upload_card.ui.capture.friendCard.quickscan;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import quickscan.QuickScanInjector;

public abstract class Hilt_QuickScanFragment extends Fragment implements dagger.hilt.internal.GeneratedComponentManagerHolder {
    private ContextWrapper componentContext;
    private volatile dagger.hilt.android.internal.managers.FragmentComponentManager componentManager;
    private final Object componentManagerLock = new Object();
    private boolean disableGetContextFix;
    /**
     * Stays true once set; a fragment detached and attached again is not injected a second time.
     */
    private boolean injected = false;

    public Hilt_QuickScanFragment() {
    }

    public Hilt_QuickScanFragment(int contentLayoutId) {
        super(contentLayoutId);
    }

    public final dagger.hilt.android.internal.managers.FragmentComponentManager lazyComponentManager() {
        // Unsynchronized fast path; the volatile field and the recheck under componentManagerLock
        // keep concurrent first calls down to one createComponentManager call.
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
        return inflater.cloneInContext(dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    @CallSuper
    public void onAttach(Context context) {
        // When the host is an activity, androidx's Fragment.onAttach(Context) calls
        // onAttach(Activity) from inside this super call, so the context check and injection
        // usually run there first and the two calls below change nothing.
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
        if (!(contextWrapper == null || dagger.hilt.android.internal.managers.FragmentComponentManager.findActivity(contextWrapper) == activity)) {
            check = false;
        }
        // Fails when the check is false, before the wrapper or the injected flag is touched, so a
        // fragment reused under a second activity is neither rewrapped nor injected.
        dagger.hilt.internal.Preconditions.checkState(check, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        inject();
    }

    private void initializeComponentContext() {
        if (this.componentContext == null) {
            this.componentContext = dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.disableGetContextFix = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public Context getContext() {
        // A null host context is passed through as null unless the flag, read when the wrapper was
        // built, turned that behaviour off.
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
            ((QuickScanInjector) generatedComponent()).injectQuickScanFragment((QuickScanFragment) this);
        }
    }
}
