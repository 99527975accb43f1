/*
 * EditLinkRequestCommentActivityInjectorFactory subclass that only stores the app component passed
 * to its constructor.
 */
package app.injection3;

import app.persondetail.injection.EditLinkRequestCommentActivityInjectorFactory;

public final class ViewModelSubcomponentImpl extends EditLinkRequestCommentActivityInjectorFactory {
    public final AppComponent component;

    public ViewModelSubcomponentImpl(AppComponent appComponent) {
        this.component = appComponent;
    }
}
