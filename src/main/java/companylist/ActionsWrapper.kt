/*
 * Wraps one FollowListener in a read-only actions property.
 */
package companylist

import app.companydetail.FollowListener

class ActionsWrapper(
    val actions: FollowListener
)
