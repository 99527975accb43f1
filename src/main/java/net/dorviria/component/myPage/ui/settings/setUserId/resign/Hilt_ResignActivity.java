/*
 * Base for ResignActivity that lazily builds an activity-scoped Hilt component. When the
 * activity's context becomes available, it passes the activity once to
 * ResignActivityHandler.handleResign on that component. After super.onCreate it fetches the
 * manager's SavedStateHandleHolder and fills in default view-model creation extras if the holder
 * is invalid; onDestroy clears it. The default view-model factory is Hilt's activity factory
 * around the framework one.
 */
package net.dorviria.component.myPage.ui.settings.setUserId.resign;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.annotation.CallSuper;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import resign.ResignActivityHandler;

public abstract class Hilt_ResignActivity extends AppCompatActivity implements dagger.hilt.internal.GeneratedComponentManagerHolder {
  private volatile dagger.hilt.android.internal.managers.ActivityComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  /**
   * Becomes true on the first inject call, which turns every later call into a no-op.
   */
  private boolean injected = false;

  public Hilt_ResignActivity() {
    _initHiltInternal();
  }

  @SuppressWarnings("this-escape")
  public Hilt_ResignActivity(int contentLayoutId) {
    super(contentLayoutId);
    _initHiltInternal();
  }

  private void _initHiltInternal() {
    // ComponentActivity dispatches this at the start of its onCreate, so handleResign has run
    // before a subclass's code after super.onCreate.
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
    // The manager is created at most once: the unlocked check is the fast path, and the locked
    // recheck stops two threads that both saw null.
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
    // Throws ClassCastException unless the component implements ResignActivityHandler and this
    // object is a ResignActivity.
    if (!injected) {
      injected = true;
      ((ResignActivityHandler) generatedComponent())
          .handleResign((ResignActivity) this);
    }
  }

  private void initSavedStateHandleHolder() {
    // The holder is assigned only when the application implements dagger.hilt.internal.GeneratedComponentManagerHolder. Otherwise it stays null,
    // and onDestroy guards against that.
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
    // super.onCreate comes first because it triggers inject, which creates the component manager
    // that the holder lookup then reuses.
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
