package net.dorviria.component.upload_card.ui.capture.profileCard;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.annotation.CallSuper;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import profilecard.ProfileCardCameraComponent;

/**
 * Base for ProfileCardCameraActivity. It injects the activity once, as soon as a context is
 * available.
 */
public abstract class Hilt_ProfileCardCameraActivity extends AppCompatActivity implements ec.b {
    private volatile bc.a_2 componentManager;
    private final Object componentManagerLock = new Object();
    private bc.f savedStateHandleHolder;
    private boolean injected = false;

    public Hilt_ProfileCardCameraActivity() {
        _initHiltInternal();
    }

    public Hilt_ProfileCardCameraActivity(int contentLayoutId) {
        super(contentLayoutId);
        _initHiltInternal();
    }

    private void _initHiltInternal() {
        // ComponentActivity's onCreate runs context-available listeners before the rest of
        // onCreate, so injection comes before subclass code.
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public final void onContextAvailable(Context context) {
                Hilt_ProfileCardCameraActivity.this.inject();
            }
        });
    }

    public final bc.a_2 lazyComponentManager() {
        // Double-checked locking. The volatile field makes the unlocked read safe to publish, and
        // the lock ensures one manager.
        if (this.componentManager == null) {
            synchronized (this.componentManagerLock) {
                if (this.componentManager == null) {
                    this.componentManager = createComponentManager();
                }
            }
        }
        return this.componentManager;
    }

    public bc.a_2 createComponentManager() {
        return new bc.a_2(this);
    }

    @Override
    public final Object generatedComponent() {
        return lazyComponentManager().generatedComponent();
    }

    private void initSavedStateHandleHolder() {
        // Only an ec.b application gets a holder. Otherwise the field stays null, which onDestroy
        // allows for.
        if (getApplication() instanceof ec.b) {
            bc.f holder = lazyComponentManager().b();
            this.savedStateHandleHolder = holder;
            // Extras are stored only when holder.a() reports true.
            if (holder.a()) {
                this.savedStateHandleHolder.a = getDefaultViewModelCreationExtras();
            }
        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return ac.a_2.a(this, super.getDefaultViewModelProviderFactory());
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
        bc.f holder = this.savedStateHandleHolder;
        if (holder != null) {
            // Clears the extras reference so nothing from this destroyed activity stays in the
            // holder.
            holder.a = null;
        }
    }

    public ec.b componentManager() {
        return lazyComponentManager();
    }

    public void inject() {
        // Set before injecting, so a repeated callback does not inject twice.
        if (!this.injected) {
            this.injected = true;
            ((ProfileCardCameraComponent) generatedComponent()).inject((ProfileCardCameraActivity) this);
        }
    }
}
