/*
 * Contract that ComponentManagedActivity casts its generated component to in order to inject a
 * SplashActivity's fields.
 */
package net.dorviria.ui.splash;

public interface SplashActivityComponent {

    void inject(SplashActivity instance);
}
