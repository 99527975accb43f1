package net.dorviria.component.myPage.ui.settings.setUserId.resign;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.annotation.CallSuper;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import resign.ResignActivity_GeneratedInjector;

public abstract class Hilt_ResignActivity extends AppCompatActivity implements ec.b {
  private volatile bc.a_2 componentManager;

  private final Object componentManagerLock = new Object();

  private boolean injected = false;

  public Hilt_ResignActivity() {
    _initHiltInternal();
  }

  @SuppressWarnings("this-escape")
  public Hilt_ResignActivity(int contentLayoutId) {
    super(contentLayoutId);
    _initHiltInternal();
  }

  /**
   * A listener is used instead of a direct call because the context is not yet available while the
   * constructor runs; the call fires during super.onCreate.
   */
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

  public bc.a_2 createComponentManager() {
    return new bc.a_2(this);
  }

  /**
   * The manager is built lazily. The volatile read skips locking once it is set, and the recheck
   * under the lock means it is created only once.
   */
  public final bc.a_2 getActivityComponentManager() {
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
    // The flag is set before dispatch, so a second call through the listener or directly does
    // nothing.
    if (!injected) {
      injected = true;
      ((ResignActivity_GeneratedInjector) generatedComponent())
          .handleResign((ResignActivity) this);
    }
  }

  private void initSavedStateHandleHolder() {
    // The holder is assigned only when the application implements ec.b. Otherwise it stays null,
    // and onDestroy guards against that.
    if (getApplication() instanceof ec.b) {
      savedStateHandleHolder = getActivityComponentManager().b();
      if (savedStateHandleHolder.a()) {
        savedStateHandleHolder.a = getDefaultViewModelCreationExtras();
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
      savedStateHandleHolder.a = null;
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return ac.a_2.a(
        this,
        super.getDefaultViewModelProviderFactory());
  }

  public ec.b componentManager() {
    return this.getActivityComponentManager();
  }

  private bc.f savedStateHandleHolder;
}
