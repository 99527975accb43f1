/*
 * Decides each device's role from the lexicographic order of both UUIDs' string forms.
 */
package app.bluetooth.preconnect

import java.util.UUID

enum class ConnectionRole {

    PARENT,

    CHILD,

    // 判定不能
    UNDEFINED;

    companion object {

        fun resolve(ownUUID: UUID, peerUUID: UUID): ConnectionRole {
            // Equal strings give CHILD, and resolve never returns UNDEFINED.
            return if (ownUUID.toString() > peerUUID.toString()) {
                PARENT
            } else {
                CHILD
            }
        }
    }
}
