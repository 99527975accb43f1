/*
 * Wraps an Android Context in a dedicated type and adds no behavior.
 */
package app.invitation.person

import android.content.Context

class InvitationContext(
    val context: Context
)
