package net.dorviria.component.main.ui.main.root;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.annotation.CallSuper;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import app.mainroot.MainActivityComponent;

/**
 * Base for MainActivity. Each constructor registers a context-available listener, so field
 * injection runs inside super.onCreate, before subclass code.
 */
public abstract class Hilt_MainActivity extends AppCompatActivity implements ec.b {
    /**
     * Volatile so the double-checked creation in activityComponentManager hands other threads a
     * fully built instance.
     */
    private volatile bc.a_2 componentManager;
    private final Object componentManagerLock = new Object();
    private bc.f savedStateHandleHolder;
    private boolean injected = false;
    public Hilt_MainActivity() {
        super();
        _initHiltInternal();
    }

    public Hilt_MainActivity(int contentLayoutId) {
        super(contentLayoutId);
        _initHiltInternal();
    }

    private void _initHiltInternal() {
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                inject();
            }
        });
    }

    private void initSavedStateHandleHolder() {
        if (getApplication() instanceof ec.b) {
            bc.a_2 manager = activityComponentManager();
            savedStateHandleHolder = manager.b();
            if (savedStateHandleHolder.a()) {
                savedStateHandleHolder.a = getDefaultViewModelCreationExtras();
            }
        }
    }

    public final bc.a_2 activityComponentManager() {
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                // Checked again under the lock so two racing threads never create two managers.
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    @Override
    public final Object generatedComponent() {
        return this.activityComponentManager().generatedComponent();
    }

    public bc.a_2 createComponentManager() {
        return new bc.a_2(this);
    }

    public ec.b componentManager() {
        return this.activityComponentManager();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return ac.a_2.a(this, super.getDefaultViewModelProviderFactory());
    }

    public void inject() {
        // The flag makes later calls no-ops, so members are injected at most once per instance.
        if (!injected) {
            injected = true;
            ((MainActivityComponent) generatedComponent()).inject(((MainActivity) this));
        }
    }

    @Override
    @CallSuper
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs after super.onCreate, which has already called inject() and so has already created
        // the manager.
        initSavedStateHandleHolder();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stays null when the application does not implement ec.b, because
        // initSavedStateHandleHolder then never sets it.
        if (savedStateHandleHolder != null) {
            savedStateHandleHolder.a = null;
        }
    }
}
