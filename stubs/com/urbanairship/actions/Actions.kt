// Stand-in for Airship's action types (com.urbanairship.actions, not served by a registry): an action, the
// registry of actions by name, and the deep link listener.
package com.urbanairship.actions

abstract class Action

fun interface DeepLinkListener {
    fun onDeepLink(deepLink: String): Boolean
}

class ActionRegistry {
    private val actions = HashMap<String, Action>()

    fun registerAction(action: Action, vararg names: String) = synchronized(actions) { names.forEach { actions[it] = action } }
}
