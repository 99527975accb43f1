/*
 * Hilt base fragment that gives its subclass a component-aware context and injects it once on
 * attach. Either onAttach overload builds a ContextWrapper around the host context, then calls
 * inject, which fetches the generated component through a lazily created FragmentComponentManager.
 * getContext and onGetLayoutInflater hand out wrapped contexts, so views and ViewModels created by
 * the fragment resolve through that component. The wrapper and manager are created at most once
 * per instance and kept for its lifetime.
 */
package app.autodetection;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;

import dagger.hilt.internal.GeneratedComponentManager;

import net.dorviria.component.upload_card.ui.capture.profileCard.autoDetection.AutoDetectionFragment;

public abstract class InjectableFragment extends Fragment implements GeneratedComponentManagerHolder {

    /**
     * Null until the first attach or non-null getContext; once set it is never replaced, even if
     * the host context changes.
     */
    private ContextWrapper componentContext;
    /**
     * Read from the Hilt flag together with the wrapper; when false, getContext reports null while
     * the fragment has no base context.
     */
    private boolean disableGetContextFix;
    private final Object componentManagerLock = new Object();
    /**
     * Volatile so the unlocked first check in fragmentComponentManager sees a fully built manager.
     */
    private volatile FragmentComponentManager componentManager;
    /**
     * Both onAttach overloads call inject, so this flag keeps injection to a single run.
     */
    private boolean injected = false;

    public InjectableFragment() {
    }

    /**
     * The null check makes this idempotent: a second attach keeps the first wrapper, which is why
     * the Activity overload checks that the activity has not changed.
     */
    private void initializeComponentContext() {
        if (this.componentContext == null) {
            this.componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.disableGetContextFix = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    public GeneratedComponentManager componentManager() {
        return fragmentComponentManager();
    }

    public FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    @Override
    public final Object generatedComponent() {
        return fragmentComponentManager().generatedComponent();
    }

    @Override
    public Context getContext() {
        // With the fix enabled, a detached fragment yields null instead of the stale wrapper; with
        // it disabled, the stored wrapper is returned even after detach.
        if (super.getContext() == null && !this.disableGetContextFix) {
            return null;
        }
        initializeComponentContext();
        return this.componentContext;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the default factory in Hilt's fragment factory so Hilt-annotated ViewModels can be
        // built.
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public void inject() {
        // The flag is set before the casts, so a failing cast is not retried on a later attach.
        if (!this.injected) {
            this.injected = true;
            // The generated component must be able to inject this fragment
            AutoDetectionFragmentInjector injector = (AutoDetectionFragmentInjector) generatedComponent();
            // Requires the runtime instance to be an AutoDetectionFragment; any other subclass
            // throws ClassCastException here.
            AutoDetectionFragment autoDetectionFragment = (AutoDetectionFragment) this;
            injector.getClass();
        }
    }

    @Override
    @CallSuper
    public void onAttach(Context context) {
        super.onAttach(context);
        initializeComponentContext();
        inject();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // Each call returns a clone of the inflater built around a new context wrapper; the inflater from
        // super is left as it is.
        return onGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }

    /**
     * Double-checked locking: the lock is taken only while no manager exists, and
     * createComponentManager runs at most once.
     */
    public final FragmentComponentManager fragmentComponentManager() {
        if (this.componentManager == null) {
            synchronized (this.componentManagerLock) {
                if (this.componentManager == null) {
                    this.componentManager = createComponentManager();
                }
            }
        }
        return this.componentManager;
    }

    public InjectableFragment(int i) {
        super(i);
    }

    @Override
    @CallSuper
    @MainThread
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // If a wrapper already exists, its activity must be the one now attaching; otherwise
        // checkState throws IllegalStateException.
        Preconditions.checkState(this.componentContext == null || FragmentComponentManager.findActivity(this.componentContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        inject();
    }
}
