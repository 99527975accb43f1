/*
 * Dagger Android factory that maps its variant onto CreatePostUrlEditMemberInjector's: 0 passes 0
 * and any other value passes 1, so a variant such as 5 still yields the dialog injector. Create
 * ignores its argument and builds a new injector on each call.
 */
package app.injection3;

import dagger.android.AndroidInjector;

public final class UrlEditOrErrorDialogInjectorFactory implements AndroidInjector.Factory {
    // 0 creates the URL edit activity injector, anything else the error dialog injector.
    public final int variant;
    public final AppComponent component;

    public UrlEditOrErrorDialogInjectorFactory(AppComponent component, int i) {
        this.variant = i;
        this.component = component;
    }

    @Override
    public final AndroidInjector create(Object obj) {
        switch (this.variant) {
            case 0:
                return new CreatePostUrlEditMemberInjector(this.component, 0);
            default:
                return new CreatePostUrlEditMemberInjector(this.component, 1);
        }
    }
}
