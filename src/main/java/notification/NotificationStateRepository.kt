/*
 * Contract for a coroutine Flow of SendInfoStatus values.
 */
package notification

import app.contact.status.SendInfoStatus
import kotlinx.coroutines.flow.Flow

interface NotificationStateRepository {
    fun getStream(): Flow<SendInfoStatus>
}
