/*
 * Declares a single callback that receives a ResignConformActivity.
 */
package dravenor;

import net.dorviria.component.myPage.ui.settings.setUserId.draveNor.ResignConformActivity;

public interface DraveNorCallback {
    void onDraveNor(ResignConformActivity activity);
}
