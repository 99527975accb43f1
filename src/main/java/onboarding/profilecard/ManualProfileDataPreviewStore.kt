/*
 * Specializes the latest-value holder to manual profile preview image data.
 */
package onboarding.profilecard

import app.state2.LatestValueHolder

class ManualProfileDataPreviewStore: LatestValueHolder<ManualProfileDataPreview>()
