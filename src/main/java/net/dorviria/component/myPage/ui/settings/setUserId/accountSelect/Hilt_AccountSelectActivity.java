package net.dorviria.component.myPage.ui.settings.setUserId.accountSelect;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.annotation.CallSuper;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import accountselect.AccountSelect_GeneratedInjector;

public abstract class Hilt_AccountSelectActivity extends AppCompatActivity implements ec.b {
  private volatile bc.a_2 componentManager;

  private final Object componentManagerLock = new Object();

  private boolean injected = false;

  public Hilt_AccountSelectActivity() {
    _initHiltInternal();
  }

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

  public bc.a_2 createComponentManager() {
    return new bc.a_2(this);
  }

  /**
   * The manager is created once, under componentManagerLock. The volatile field and the second
   * null check mean concurrent first callers still store a single instance.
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
    // injected is set first, so only the first call reaches the injector, and later context
    // callbacks or direct calls return at once.
    if (!injected) {
      injected = true;
      ((AccountSelect_GeneratedInjector) generatedComponent())
          .inject((AccountSelectActivity)(this));
    }
  }

  private void initSavedStateHandleHolder() {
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
    // super.onCreate must come first. It fires the context listener that injects, and the creation
    // extras are read only after that.
    super.onCreate(savedInstanceState);
    initSavedStateHandleHolder();
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    // The holder is null when the application does not implement ec.b, because
    // initSavedStateHandleHolder then assigns nothing.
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
