package profilecapture;

import net.dorviria.component.upload_card.ui.capture.profileCard.ProfileCardCameraActivity;

/**
 * The activity component's entry point that fills the injected fields of a
 * ProfileCardCameraActivity.
 */
public interface ProfileCardCaptureInjector {
    void inject(ProfileCardCameraActivity activity);
}
