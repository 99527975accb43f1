/*
 * Toggleable item that also exposes a read-only isEnabled2 value.
 */
package app.chat.models

import app.person2.ToggleableItem

interface ToggleFlag : ToggleableItem {
    val isEnabled2: Boolean
}
