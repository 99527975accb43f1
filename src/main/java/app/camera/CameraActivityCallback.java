/*
 * Declares one callback that receives the CameraActivity performing a capture.
 */
package app.camera;

import net.dorviria.component.upload_card.ui.capture.friendCard.camera.CameraActivity;

public interface CameraActivityCallback {
    void onCapture(CameraActivity cameraActivity);
}
