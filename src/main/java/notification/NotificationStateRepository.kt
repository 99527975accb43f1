package notification

import app.contact.status.SendInfoStatus
import ye.g_2

interface NotificationStateRepository {
    /**
     * Emits whether notification info must be sent again or is ready.
     */
    fun getStream(): g_2<SendInfoStatus>
}
