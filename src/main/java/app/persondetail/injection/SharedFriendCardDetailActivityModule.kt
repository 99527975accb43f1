package app.persondetail.injection

import net.dorviria.component.personDetail.ui.friend.SharedFriendCardDetailActivity

/**
 * Carries the activity into the graph; create builds a new one for every activity.
 */
class SharedFriendCardDetailActivityModule(
    @JvmField val activity: SharedFriendCardDetailActivity
) {
    // The name TakeMemoPhotoInjector reads the activity under.
    @JvmField val personDetailHolder: SharedFriendCardDetailActivity = activity
}
