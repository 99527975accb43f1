/*
 * Base for SetUserIdActivity that builds an activity-scoped Hilt component on first use and hands
 * the activity to it once, through SetUserIdNavigator.navigateToSetUserId, as soon as the
 * activity's context is available. After super.onCreate it attaches the component manager's
 * SavedStateHandleHolder and supplies default view-model creation extras when that holder is
 * invalid. onDestroy clears the holder. The view-model factory is Hilt's activity factory wrapped
 * around the framework default.
 */
package net.dorviria.component.myPage.ui.settings.setUserId;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.annotation.CallSuper;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import app.lambda.SetUserIdNavigator;

public abstract class Hilt_SetUserIdActivity extends AppCompatActivity implements dagger.hilt.internal.GeneratedComponentManagerHolder {
  /**
   * Read without the lock once it has been created; volatile makes the instance assigned inside
   * the lock visible to those unlocked reads.
   */
  private volatile dagger.hilt.android.internal.managers.ActivityComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  private boolean injected = false;

  public Hilt_SetUserIdActivity() {
    _initHiltInternal();
  }

  @SuppressWarnings("this-escape")
  public Hilt_SetUserIdActivity(int contentLayoutId) {
    super(contentLayoutId);
    _initHiltInternal();
  }

  private void _initHiltInternal() {
    // ComponentActivity dispatches this listener at the start of its onCreate, so injection has
    // finished before any subclass code after super.onCreate runs.
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        inject();
      }
    });
  }

  @Override
  public final Object generatedComponent() {
    return getActivityComponentManager().generatedComponent();
  }

  public dagger.hilt.android.internal.managers.ActivityComponentManager createComponentManager() {
    return new dagger.hilt.android.internal.managers.ActivityComponentManager(this);
  }

  public final dagger.hilt.android.internal.managers.ActivityComponentManager getActivityComponentManager() {
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        // Checked again under the lock so that two threads which both saw null do not each create
        // a manager.
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  public void inject() {
    if (!injected) {
      injected = true;
      // Throws ClassCastException if the generated component does not implement
      // SetUserIdNavigator. The second cast likewise requires this object to be a
      // SetUserIdActivity.
      SetUserIdNavigator injector = (SetUserIdNavigator) generatedComponent();
      injector.navigateToSetUserId((SetUserIdActivity) this);
    }
  }

  private void initSavedStateHandleHolder() {
    // Skipped unless the application implements dagger.hilt.internal.GeneratedComponentManagerHolder, which leaves the holder null; onDestroy
    // checks for that.
    if (getApplication() instanceof dagger.hilt.internal.GeneratedComponentManager) {
      savedStateHandleHolder = getActivityComponentManager().getSavedStateHandleHolder();
      if (savedStateHandleHolder.isInvalid()) {
        savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
      }
    }
  }

  @Override
  @CallSuper
  public void onCreate(@Nullable android.os.Bundle savedInstanceState) {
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
    return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getActivityFactory(
        this,
        super.getDefaultViewModelProviderFactory());
  }

  public dagger.hilt.internal.GeneratedComponentManager componentManager() {
    return this.getActivityComponentManager();
  }

  private dagger.hilt.android.internal.managers.SavedStateHandleHolder savedStateHandleHolder;
}
