package net.dorviria.component.myPage.ui.settings.setUserId.draveNor;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.annotation.CallSuper;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import dravenor.DraveNorCallback;

public abstract class Hilt_ResignConformActivity extends AppCompatActivity implements ec.b {
  private volatile bc.a_2 componentManager;

  private final Object componentManagerLock = new Object();

  private boolean injected = false;

  public Hilt_ResignConformActivity() {
    _initHiltInternal();
  }

  @SuppressWarnings("this-escape")
  public Hilt_ResignConformActivity(int contentLayoutId) {
    super(contentLayoutId);
    _initHiltInternal();
  }

  /**
   * Called from both constructors, so injection happens when the context becomes available, inside
   * super.onCreate and ahead of subclass setup.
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
   * The double-checked locking relies on the volatile field, so that no thread sees a partly built
   * manager and only one is ever created.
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
    // injected flips before the call, so at most one dispatch happens even if inject() is called
    // again.
    if (!injected) {
      injected = true;
      ((DraveNorCallback) generatedComponent())
          .onDraveNor((ResignConformActivity) this);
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
    // The order matters: super.onCreate triggers injection through the context listener before the
    // holder is set up here.
    super.onCreate(savedInstanceState);
    initSavedStateHandleHolder();
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    // The holder is null whenever the application does not implement ec.b.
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
