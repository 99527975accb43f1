/*
 * Base for ResignConformActivity that lazily builds an activity-scoped Hilt component. When the
 * activity's context becomes available, it hands the activity once to DraveNorCallback.onDraveNor
 * on that component. After super.onCreate it obtains the manager's SavedStateHandleHolder and
 * gives it default view-model creation extras if it is invalid; onDestroy clears it. View models
 * come through Hilt's activity factory, which wraps the framework default.
 */
package net.dorviria.component.myPage.ui.settings.setUserId.draveNor;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.annotation.CallSuper;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import dravenor.DraveNorCallback;

public abstract class Hilt_ResignConformActivity extends AppCompatActivity implements dagger.hilt.internal.GeneratedComponentManagerHolder {
  /**
   * Created lazily; volatile lets threads that skip the lock see a manager assigned by another
   * thread under the lock.
   */
  private volatile dagger.hilt.android.internal.managers.ActivityComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  /**
   * Set before onDraveNor is called, so later calls to inject return without doing anything.
   */
  private boolean injected = false;

  public Hilt_ResignConformActivity() {
    _initHiltInternal();
  }

  @SuppressWarnings("this-escape")
  public Hilt_ResignConformActivity(int contentLayoutId) {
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

  public final dagger.hilt.android.internal.managers.ActivityComponentManager getActivityComponentManager() {
    // Double-checked locking: the outer test avoids locking once the manager exists, and the inner
    // test prevents two managers from being created.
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
    // The cast requires the component to implement DraveNorCallback and this object to be a
    // ResignConformActivity; either mismatch throws ClassCastException.
    if (!injected) {
      injected = true;
      ((DraveNorCallback) generatedComponent())
          .onDraveNor((ResignConformActivity) this);
    }
  }

  private void initSavedStateHandleHolder() {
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
    // The holder is null whenever the application does not implement dagger.hilt.internal.GeneratedComponentManager.
    if (savedStateHandleHolder != null) {
      savedStateHandleHolder.clear();
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // The framework default factory is handed to Hilt's factory as the delegate for view models
    // that Hilt does not supply.
    return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getActivityFactory(
        this,
        super.getDefaultViewModelProviderFactory());
  }

  public dagger.hilt.internal.GeneratedComponentManager componentManager() {
    return this.getActivityComponentManager();
  }

  private dagger.hilt.android.internal.managers.SavedStateHandleHolder savedStateHandleHolder;
}
