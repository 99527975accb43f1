package app.injection3;

import app.accountlink.AccountLinkComponent;
import app.accountselect.AccountSelectComponent;
import app.camera.CameraActivityCallback;
import app.contactsupport.ContactSupportComponent;
import app.ui.linkrequest.LinkRequestWithEmailComponent;
import app.mainroot.MainActivityComponent;
import net.dorviria.ui.splash.SplashActivityComponent;
import app.onboarding3.PreLoginMenuComponent;
import profilecapture.ProfileCardCaptureInjector;
import resign.ResignActivityHandler;
import dravenor.DraveNorCallback;
import app.lambda.SetUserIdNavigator;

/**
 * Gathers the activity-level injector interfaces into one type so a single component can serve all
 * these screens. It declares no members itself.
 */
public abstract class AppActivityComponentBase implements dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.ActivityEntryPoint, dagger.hilt.android.internal.managers.FragmentComponentManager.FragmentComponentBuilderEntryPoint, dagger.hilt.internal.GeneratedComponent, AccountLinkComponent, MainActivityComponent, SetUserIdNavigator, AccountSelectComponent, ContactSupportComponent, ResignActivityHandler, DraveNorCallback, PreLoginMenuComponent, LinkRequestWithEmailComponent, CameraActivityCallback, ProfileCardCaptureInjector, SplashActivityComponent {}
