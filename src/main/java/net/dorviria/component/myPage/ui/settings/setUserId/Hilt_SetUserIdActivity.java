package net.dorviria.component.myPage.ui.settings.setUserId;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.annotation.CallSuper;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import setuserid.SetUserIdActivity_GeneratedInjector;

public abstract class Hilt_SetUserIdActivity extends AppCompatActivity implements ec.b {
  private volatile bc.a_2 componentManager;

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

  /**
   * Both constructors register this, so injection runs when the context becomes available, which
   * happens inside super.onCreate and before any subclass onCreate code.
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

  public final bc.a_2 getActivityComponentManager() {
    // The volatile field lets this unlocked read see a fully built manager, and the second check
    // inside the lock stops two threads from both creating one.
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
    // The flag is set before the call, so a repeated or re-entrant call never injects twice.
    if (!injected) {
      injected = true;
      SetUserIdActivity_GeneratedInjector injector = (SetUserIdActivity_GeneratedInjector) generatedComponent();
      injector.inject((SetUserIdActivity) this);
    }
  }

  private void initSavedStateHandleHolder() {
    // Skipped unless the application implements ec.b, which leaves the holder null; onDestroy
    // checks for that.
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
