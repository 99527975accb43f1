/*
 * Exposes the activity as a plain JVM field, with no getter, for the FriendCardDetail injector.
 */
package app.persondetail.injection

import net.dorviria.component.personDetail.ui.friend.FriendCardDetailActivity

class FriendCardDetailActivityModule(
    @JvmField val activity: FriendCardDetailActivity
)
