/*
 * Members injector serving two target types, picked by the variant fixed at construction; inject
 * casts its argument to the chosen type, so handing it the other type throws ClassCastException.
 * Both branches first set the Dagger Android injector from the app component's dispatching
 * injector; the URL edit branch then fills the activity's model, image loader, preferences, action
 * logger and intent resolver, while the dialog branch sets nothing more.
 */
package app.injection3;

import dagger.android.AndroidInjector;
import net.dorviria.component.cytatia.CaldaTiaErrorDialogFragment;
import net.dorviria.component.createPost.ui.CreatePostUrlEditActivity;

public final class CreatePostUrlEditMemberInjector implements AndroidInjector {
    // 0 injects the URL edit activity, anything else the touch exchange error dialog.
    public final int variant;
    public final AppComponent component;

    public CreatePostUrlEditMemberInjector(AppComponent appComponent, int i) {
        this.variant = i;
        this.component = appComponent;
    }

    @Override
    public final void inject(Object obj) {
        switch (this.variant) {
            case 0:
                CreatePostUrlEditActivity createPostUrlEditActivity = (CreatePostUrlEditActivity) obj;
                dagger.android.support.DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(createPostUrlEditActivity, this.component.createDispatchingActivityInjector());
                // The model and intent resolver are taken from provider fields via get, while the
                // image loader and preferences come from component methods.
                createPostUrlEditActivity.model = this.component.createPostUrlEditModel.get();
                createPostUrlEditActivity.eightImageLoader = this.component.eightImageLoader();
                createPostUrlEditActivity.sharedPreferences = this.component.sharedPreferences();
                createPostUrlEditActivity.actionLogger = AppComponent.actionLoggerOf(this.component);
                createPostUrlEditActivity.activityIntentResolver = this.component.activityIntentResolver.get();
                return;
            default:
                dagger.android.support.DaggerDialogFragment_MembersInjector.injectAndroidInjector((CaldaTiaErrorDialogFragment) obj, this.component.createDispatchingActivityInjector());
                return;
        }
    }
}
