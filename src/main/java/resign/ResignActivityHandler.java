/*
 * Declares a single callback that receives the resign activity to act on.
 */
package resign;

import net.dorviria.component.myPage.ui.settings.setUserId.resign.ResignActivity;

public interface ResignActivityHandler {
    void handleResign(ResignActivity resignActivity);
}
