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

import bc.e_2;
import bc.g_2;

import d7.f;

import ec.b;

import net.dorviria.component.upload_card.ui.capture.profileCard.autoDetection.AutoDetectionFragment;

public abstract class InjectableFragment extends Fragment implements b {

    private ContextWrapper componentContext;
    private boolean disableGetContextFix;
    private final Object componentManagerLock = new Object();
    private volatile e_2 componentManager;
    private boolean injected = false;

    public InjectableFragment() {
    }

    private void initializeComponentContext() {
        // Built once; later calls keep the first wrapper, even across a second attach.
        if (this.componentContext == null) {
            this.componentContext = new g_2(super.getContext(), this);
            this.disableGetContextFix = yb.a_2.a(super.getContext());
        }
    }

    public b componentManager() {
        return fragmentComponentManager();
    }

    public e_2 createComponentManager() {
        return new e_2(this);
    }

    @Override
    public final Object generatedComponent() {
        return fragmentComponentManager().generatedComponent();
    }

    @Override
    public Context getContext() {
        // With no host context, null is returned unless disableGetContextFix was set by an earlier
        // initialization.
        if (super.getContext() == null && !this.disableGetContextFix) {
            return null;
        }
        initializeComponentContext();
        return this.componentContext;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return ac.a_2.b(this, super.getDefaultViewModelProviderFactory());
    }

    public void inject() {
        // Guard so repeated onAttach calls inject only once.
        if (!this.injected) {
            this.injected = true;
            // The generated component must be able to inject this fragment
            AutoDetectionFragmentInjector injector = (AutoDetectionFragmentInjector) generatedComponent();
            AutoDetectionFragment autoDetectionFragment = (AutoDetectionFragment) this;
            injector.getClass();
        }
    }

    @Override
    @CallSuper
    public void onAttach(Context context) {
        // Initialization comes before inject(); both do nothing after the first attach.
        super.onAttach(context);
        initializeComponentContext();
        inject();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // Each call returns a clone of the inflater built around a new g_2; the inflater from
        // super is left as it is.
        return onGetLayoutInflater.cloneInContext(new g_2(onGetLayoutInflater, this));
    }

    public final e_2 fragmentComponentManager() {
        // Double-checked locking: volatile makes the unlocked read see a fully built instance, so
        // createComponentManager runs at most once.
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
        // On first attach the wrapper is null and the check passes; later it must match this
        // activity, or the check fails with this message.
        f.a(this.componentContext == null || e_2.b(this.componentContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        inject();
    }
}
