/*
 * Base activity that injects the concrete LinkRequestWithEmailActivity through a lazily created
 * component manager. Both constructors register a listener, so injection runs once, when the
 * context becomes available during onCreate. After super.onCreate, the activity takes the
 * manager's SavedStateHandleHolder, and onDestroy clears it. ViewModels from the default factory
 * go through Hilt's activity factory.
 */
package net.dorviria.component.personDetail.ui.request.email;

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
import persondetaildi.LinkRequestWithEmailActivity_GeneratedInjector;

public abstract class Hilt_LinkRequestWithEmailActivity extends AppCompatActivity implements GeneratedComponentManagerHolder {
  /**
   * Volatile, so the unlocked null check in activityComponentManager sees a fully built manager.
   */
  private volatile ActivityComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  private boolean injected = false;

  public Hilt_LinkRequestWithEmailActivity() {
    super();
    _initHiltInternal();
  }

  public Hilt_LinkRequestWithEmailActivity(int contentLayoutId) {
    super(contentLayoutId);
    _initHiltInternal();
  }

  /**
   * Shared by both constructors, so injection is registered whichever constructor a subclass
   * calls.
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
    // The holder is taken only when the application object implements GeneratedComponentManager.
    // Otherwise the field stays null.
    if (getApplication() instanceof GeneratedComponentManager) {
      savedStateHandleHolder = activityComponentManager().getSavedStateHandleHolder();
      // A holder without extras gets this activity's default creation extras, which are read after
      // super.onCreate.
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
    // The field is null when onCreate skipped the holder, so clearing is conditional.
    if (savedStateHandleHolder != null) {
      savedStateHandleHolder.clear();
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Wraps the superclass factory as a delegate, keeping it reachable for the ViewModels it
    // creates.
    return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public final Object generatedComponent() {
    return activityComponentManager().generatedComponent();
  }

  public ActivityComponentManager createComponentManager() {
    // Called at most once per instance, under the lock in activityComponentManager.
    return new ActivityComponentManager(this);
  }

  public void inject() {
    // Marking before injecting makes later calls a no-op. The cast requires the runtime class to
    // be LinkRequestWithEmailActivity, or it throws ClassCastException.
    if (!injected) {
      injected = true;
      ((LinkRequestWithEmailActivity_GeneratedInjector) generatedComponent()).injectLinkRequestWithEmailActivity((LinkRequestWithEmailActivity) this);
    }
  }

  public GeneratedComponentManager componentManager() {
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
