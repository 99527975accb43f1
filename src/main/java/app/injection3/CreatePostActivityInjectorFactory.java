/*
 * Returns a CreatePostActivityInjector with selector 0 for a CreatePostActivity when injectorId is
 * 0. Otherwise it returns one with selector 1 for the Bluetooth permission description dialog
 * fragment.
 */
package app.injection3;

import dagger.android.AndroidInjector;
import net.dorviria.component.cytatia.CaldaTiaBluetoothPermissionDescriptionDialogFragment;
import net.dorviria.component.createPost.ui.CreatePostActivity;

public final class CreatePostActivityInjectorFactory implements AndroidInjector.Factory {
    public final int injectorId;
    public final AppComponent component;

    public CreatePostActivityInjectorFactory(AppComponent appComponent, int i) {
        this.injectorId = i;
        this.component = appComponent;
    }

    @Override
    public final AndroidInjector create(Object obj) {
        switch (this.injectorId) {
            case 0: {
                CreatePostActivity activity = (CreatePostActivity) obj;
                return new CreatePostActivityInjector(this.component, 0);
            }
            // Every non-zero injectorId lands here. The cast throws ClassCastException if obj is
            // not the dialog fragment type.
            default: {
                CaldaTiaBluetoothPermissionDescriptionDialogFragment fragment = (CaldaTiaBluetoothPermissionDescriptionDialogFragment) obj;
                return new CreatePostActivityInjector(this.component, 1);
            }
        }
    }
}
