/*
 * Base for AccountSelectActivity that lazily builds an activity-scoped Hilt component. When the
 * activity's context becomes available, it passes the activity once to
 * AccountSelect_GeneratedInjector.inject. onCreate then fetches the manager's
 * SavedStateHandleHolder and gives it default view-model creation extras when it reports invalid;
 * onDestroy clears it. View models are created through Hilt's activity factory, with the framework
 * default as delegate.
 */
package net.dorviria.component.myPage.ui.settings.setUserId.accountSelect;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.annotation.CallSuper;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import accountselect.AccountSelect_GeneratedInjector;

public abstract class Hilt_AccountSelectActivity extends AppCompatActivity implements dagger.hilt.internal.GeneratedComponentManagerHolder {
  private volatile dagger.hilt.android.internal.managers.ActivityComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  /**
   * Set before the injector call, so any repeated call to inject does nothing, whether it comes
   * from the listener or directly, since the method is public.
   */
  private boolean injected = false;

  public Hilt_AccountSelectActivity() {
    _initHiltInternal();
  }

  /**
   * The listener registration lets this escape the constructor, but the listener body only runs
   * later, once the context is available.
   */
  @SuppressWarnings("this-escape")
  public Hilt_AccountSelectActivity(int contentLayoutId) {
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

  @Override
  public final Object generatedComponent() {
    return getActivityComponentManager().generatedComponent();
  }

  public dagger.hilt.android.internal.managers.ActivityComponentManager createComponentManager() {
    return new dagger.hilt.android.internal.managers.ActivityComponentManager(this);
  }

  /**
   * Double-checked lazy creation gives one manager per activity. createComponentManager is public
   * and not final, so a subclass can supply its own.
   */
  public final dagger.hilt.android.internal.managers.ActivityComponentManager getActivityComponentManager() {
    if (componentManager == null) {
      synchronized (componentManagerLock) {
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
      ((AccountSelect_GeneratedInjector) generatedComponent())
          .inject((AccountSelectActivity)(this));
    }
  }

  private void initSavedStateHandleHolder() {
    if (getApplication() instanceof dagger.hilt.internal.GeneratedComponentManager) {
      savedStateHandleHolder = getActivityComponentManager().getSavedStateHandleHolder();
      // Extras are supplied only when the holder reports itself invalid; otherwise the holder is
      // used as it is.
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
    // The holder is null when the application does not implement dagger.hilt.internal.GeneratedComponentManager, because
    // initSavedStateHandleHolder then assigns nothing.
    if (savedStateHandleHolder != null) {
      savedStateHandleHolder.clear();
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // The superclass factory is passed as the fallback for view models that Hilt does not provide.
    return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getActivityFactory(
        this,
        super.getDefaultViewModelProviderFactory());
  }

  public dagger.hilt.internal.GeneratedComponentManager componentManager() {
    return this.getActivityComponentManager();
  }

  private dagger.hilt.android.internal.managers.SavedStateHandleHolder savedStateHandleHolder;
}
