/*
 * Turns a broadcast carrying a room id, content type and message into WorkManager input Data, then
 * enqueues a one-time SendChatMessageWorker so the send runs outside the receiver's short
 * onReceive window.
 */
package net.dorviria.component.services

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.Parcelable
import androidx.work.Data
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import app.util4.Preconditions
import net.dorviria.datasource.realm.entity.MessageEntity
import net.dorviria.domain.chat.RoomId

class SendChatMessageReceiver : BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent?) {
        if (intent == null) {
            return
        }
        val roomId =
            intent.getParcelableExtra<Parcelable>(SendChatMessageWorker.INPUT_KEY_ROOM_ID)
        // The room id extra must be present, and the cast below assumes the parcelable is a
        // RoomId.
        Preconditions.requireNonNullValue(roomId)
        val roomIdEntity = roomId as RoomId
        // A missing content type falls back to TEXT's raw value; the value goes through
        // fromRawValue and its raw value is written back into the work data.
        val contentTypeRawValue = intent.getIntExtra(
            SendChatMessageWorker.INPUT_KEY_CONTENT_TYPE_VALUE,
            MessageEntity.ContentType.TEXT.rawValue
        )
        val contentType =
            MessageEntity.ContentType.fromRawValue(contentTypeRawValue)
        // A missing message becomes an empty string, so the worker always finds a String under
        // this key.
        val message = intent.getStringExtra(SendChatMessageWorker.INPUT_KEY_MESSAGE)
            ?: ""

        // These are the keys the worker reads, and the room id is stored as its Long value rather
        // than the parcelable.
        val data = Data.Builder()
            .putLong(
                SendChatMessageWorker.INPUT_KEY_ROOM_ID,
                roomIdEntity.value
            )
            .putInt(
                SendChatMessageWorker.INPUT_KEY_CONTENT_TYPE_VALUE,
                contentType.rawValue
            )
            .putString(SendChatMessageWorker.INPUT_KEY_MESSAGE, message)
            .build()

        val oneTimeWorkRequest = OneTimeWorkRequest.Builder(
            SendChatMessageWorker::class.java
        ).setInputData(data).build()

        WorkManager.getInstance(context).beginWith(oneTimeWorkRequest).enqueue()
    }
}
