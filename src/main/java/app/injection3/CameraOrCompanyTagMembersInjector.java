/*
 * Injects either a CameraActivity or a SelectCompanyTagActivity, depending on id, using
 * dependencies from AppComponent. Id 0 sets only the AndroidInjector, while any other id also sets
 * the model, image loader, action logger and intent resolver.
 */
package app.injection3;

import dagger.android.AndroidInjector;
import net.dorviria.component.createPost.ui.selectCompanyTag.SelectCompanyTagActivity;
import net.dorviria.component.upload_card.ui.capture.friendCard.camera.CameraActivity;

public final class CameraOrCompanyTagMembersInjector implements AndroidInjector {
    // Selects which target type is injected.
    public final int id;

    public final AppComponent component;

    @Override
    public final void inject(Object o) {
        switch (id) {
            case 0:
                // The cast is inline, so a target that is not a CameraActivity under id 0 throws
                // ClassCastException before anything is set.
                dagger.android.support.DaggerAppCompatActivity_MembersInjector.injectAndroidInjector((CameraActivity) o, this.component.createDispatchingActivityInjector());
                return;
            default:
                {
                    SelectCompanyTagActivity instance = (SelectCompanyTagActivity) o;
                    dagger.android.support.DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, this.component.createDispatchingActivityInjector());
                    // Each inject makes a separate selectCompanyTagModelProvider.get() call, and
                    // that provider decides whether two activities share one model.
                    instance.model = this.component.selectCompanyTagModelProvider.get();
                    instance.imageLoader = this.component.eightImageLoader();
                    instance.actionLogger = AppComponent.createActionLogger(this.component);
                    instance.activityIntentResolver = this.component.activityIntentResolverProvider.get();
                    return;
                }
        }
    }

    public CameraOrCompanyTagMembersInjector(AppComponent component, int id) {
        this.id = id;
        this.component = component;
    }

}
