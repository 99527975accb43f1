/*
 * Builds the injector for one of two activities, chosen by the id fixed at construction: 0 means
 * CameraActivity, and any other value means SelectCompanyTagActivity. The cast in each branch
 * throws ClassCastException on a mismatched target before any injector is made.
 */
package app.injection3;

import dagger.android.AndroidInjector;
import net.dorviria.component.createPost.ui.selectCompanyTag.SelectCompanyTagActivity;
import net.dorviria.component.upload_card.ui.capture.friendCard.camera.CameraActivity;

public final class CameraOrCompanyTagFactory implements AndroidInjector.Factory {
    // Selects which injector this factory creates.
    public final int id;

    public final AppComponent component;

    @Override
    public final AndroidInjector<?> create(Object o) {
        switch (id) {
            case 0:
                {
                    CameraActivity activity = (CameraActivity) o;
                    return new CameraOrCompanyTagMembersInjector(this.component, 0);
                }
            default:
                {
                    SelectCompanyTagActivity activity = (SelectCompanyTagActivity) o;
                    // Any non-zero id lands here and is narrowed to 1, so id 5 still yields an
                    // injector with id 1.
                    return new CameraOrCompanyTagMembersInjector(this.component, 1);
                }
        }
    }

    public CameraOrCompanyTagFactory(AppComponent component, int id) {
        this.id = id;
        this.component = component;
    }

}
