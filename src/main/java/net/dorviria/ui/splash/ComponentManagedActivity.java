/*
 * Base activity that sets up Hilt dependency injection for SplashActivity. Both constructors
 * register a context-available listener that runs inject once. inject casts the generated
 * component to SplashActivityComponent and this to SplashActivity, so any other subclass fails
 * with ClassCastException. The component manager is created lazily under double-checked locking.
 * onCreate fetches the saved-state holder when the application is a component manager, and
 * onDestroy clears that holder.
 */
package net.dorviria.ui.splash;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.annotation.CallSuper;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

public abstract class ComponentManagedActivity extends AppCompatActivity 
    implements GeneratedComponentManagerHolder {

  /**
   * volatile is required so that the double-checked locking in getComponentManager publishes a
   * fully built manager to other threads.
   */
  private volatile ActivityComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  /**
   * Guards inject so that repeated context-available events inject only once.
   */
  private boolean injected = false;

  private SavedStateHandleHolder savedStateHandleHolder;

  public ComponentManagedActivity() {
	super();
	initHiltInternal();
  }

  public ComponentManagedActivity(int contentLayoutId) {
	super(contentLayoutId);
	initHiltInternal();
  }

  private void initHiltInternal() {
    addOnContextAvailableListener(
        new OnContextAvailableListener() {
          @Override
          public void onContextAvailable(Context context) {
            inject();
          }
        });
  }

  private void initSavedStateHandleHolder() {
    // savedStateHandleHolder stays null when the application is not a GeneratedComponentManager;
    // onDestroy checks for that.
    if (getApplication() instanceof GeneratedComponentManager) {
      savedStateHandleHolder = getComponentManager().getSavedStateHandleHolder();
      // Extras are supplied only when the holder reports itself invalid, so a holder that is still
      // valid keeps the extras it already has.
      if (savedStateHandleHolder.isInvalid()) {
        savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
      }
    }
  }

  @CallSuper
  @Override
  public void onCreate(Bundle savedInstanceState) {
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
  public final Object generatedComponent() {
    return getComponentManager().generatedComponent();
  }

  /**
   * Overridable factory that is called at most once, inside the lock in getComponentManager.
   */
  public ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  public final ActivityComponentManager getComponentManager() {
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  public ActivityComponentManager componentManager() {
    return getComponentManager();
  }

  public void inject() {
    if (!injected) {
      injected = true;
      SplashActivityComponent component = (SplashActivityComponent) generatedComponent();
      component.inject((net.dorviria.ui.splash.SplashActivity) this);
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Wraps the default factory with Hilt's activity factory so that view models created here can
    // receive injected dependencies.
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }

}
