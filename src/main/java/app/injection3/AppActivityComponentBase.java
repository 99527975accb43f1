/*
 * Gathers Hilt's activity-level view-model and fragment-builder entry points with the injector
 * interfaces of many feature activities into one abstract base type. These include account link,
 * main, contact support, resign, splash, camera and profile card capture. It declares no members
 * of its own. A concrete subclass must supply each abstract method these interfaces declare, so
 * adding an interface here adds methods that subclass has to implement.
 */
package app.injection3;

import app.accountlink.AccountLinkComponent;
import accountselect.AccountSelect_GeneratedInjector;
import app.camera.CameraActivityCallback;
import contactsupport.ContactSupport_GeneratedInjector;
import persondetaildi.LinkRequestWithEmailActivity_GeneratedInjector;
import app.mainroot.MainActivityComponent;
import net.dorviria.ui.splash.SplashActivityComponent;
import onboardingdi.PreLoginMenuActivity_GeneratedInjector;
import profilecapture.ProfileCardCaptureInjector;
import resign.ResignActivityHandler;
import dravenor.DraveNorCallback;
import app.lambda.SetUserIdNavigator;

public abstract class AppActivityComponentBase implements dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.ActivityEntryPoint, dagger.hilt.android.internal.managers.FragmentComponentManager.FragmentComponentBuilderEntryPoint, dagger.hilt.internal.GeneratedComponent, AccountLinkComponent, MainActivityComponent, SetUserIdNavigator, AccountSelect_GeneratedInjector, ContactSupport_GeneratedInjector, ResignActivityHandler, DraveNorCallback, PreLoginMenuActivity_GeneratedInjector, LinkRequestWithEmailActivity_GeneratedInjector, CameraActivityCallback, ProfileCardCaptureInjector, SplashActivityComponent {}
