/*
 * Dagger Android factory whose create ignores its argument and returns a new
 * SendCardVerificationMailInjector bound to the app component held since construction.
 */
package app.injection3;

import dagger.android.AndroidInjector;
import image.SendCardVerificationMailInjector;

public final class SendCardVerificationMailInjectorFactory implements AndroidInjector.Factory {
    public final AppComponent component;

    public SendCardVerificationMailInjectorFactory(AppComponent component) {
        this.component = component;
    }

    @Override
    public final AndroidInjector create(Object obj) {
        return new SendCardVerificationMailInjector(this.component);
    }
}
