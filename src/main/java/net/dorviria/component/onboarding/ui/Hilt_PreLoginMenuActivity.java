/*
 * Base activity that injects the concrete PreLoginMenuActivity through a component manager, which
 * is created lazily on first use. Each constructor registers a listener, so injection runs once,
 * when the activity reports its context available during onCreate. After super.onCreate, the
 * activity attaches the manager's SavedStateHandleHolder, and onDestroy clears it. Default
 * ViewModel creation goes through Hilt's activity factory.
 */
package net.dorviria.component.onboarding.ui;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.annotation.CallSuper;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import onboardingdi.PreLoginMenuActivity_GeneratedInjector;

public abstract class Hilt_PreLoginMenuActivity extends AppCompatActivity implements GeneratedComponentManagerHolder {
  /**
   * Volatile, so a manager written inside the lock is fully visible to threads that read it on the
   * unlocked fast path.
   */
  private volatile ActivityComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  private boolean injected = false;

  public Hilt_PreLoginMenuActivity() {
    super();
    _initHiltInternal();
  }

  public Hilt_PreLoginMenuActivity(int contentLayoutId) {
    super(contentLayoutId);
    _initHiltInternal();
  }

  /**
   * Both constructors call this, so injection is wired up whichever constructor a subclass uses.
   */
  private void _initHiltInternal() {
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        inject();
      }
    });
  }

  private SavedStateHandleHolder savedStateHandleHolder;

  private void initSavedStateHandleHolder() {
    // The holder is set only when the application implements GeneratedComponentManager. Otherwise it stays null, which
    // onDestroy checks.
    if (getApplication() instanceof GeneratedComponentManager) {
      savedStateHandleHolder = activityComponentManager().getSavedStateHandleHolder();
      // An invalid holder has no creation extras yet, so it receives this activity's defaults,
      // which are read after super.onCreate.
      if (savedStateHandleHolder.isInvalid()) {
        savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
      }
    }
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
    if (savedStateHandleHolder != null) {
      savedStateHandleHolder.clear();
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // The superclass factory is passed in as the delegate, so the stock factory stays reachable.
    return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public final Object generatedComponent() {
    return activityComponentManager().generatedComponent();
  }

  public ActivityComponentManager createComponentManager() {
    // activityComponentManager calls this at most once per instance, under its lock, and
    // subclasses may override it to supply another manager.
    return new ActivityComponentManager(this);
  }

  public void inject() {
    // The flag is set before the injector call, so repeat calls do nothing. The cast that follows
    // requires the runtime class to be PreLoginMenuActivity, or it throws ClassCastException.
    if (!injected) {
      injected = true;
      ((PreLoginMenuActivity_GeneratedInjector) generatedComponent()).injectPreLoginMenuActivity((PreLoginMenuActivity) this);
    }
  }

  public GeneratedComponentManager componentManager() {
    // Returns the same manager as activityComponentManager, typed as the generic interface.
    return activityComponentManager();
  }

  // Lazily creates the component manager using double-checked locking.
  public final ActivityComponentManager activityComponentManager() {
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }
}
