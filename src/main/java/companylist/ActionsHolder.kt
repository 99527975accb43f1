package companylist

import app.companydetail.FollowListener

/**
 * Отвечает за действия
 */
class ActionsHolder(
    val actions: FollowListener
)
