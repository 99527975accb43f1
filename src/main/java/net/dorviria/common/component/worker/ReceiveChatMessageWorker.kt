/*
 * Handles one incoming chat message. It reads the text, room ID and notification kind from input
 * data, subscribes the unread badge use case, and queues a LoadLatestMessageWorker for the room.
 * If that room is the one currently shown, it stops there. Otherwise it logs a talk action, builds
 * an intent that opens the room, and posts a notification keyed by the room ID. Only the
 * EIGHT_MESSAGE_WITH_BODY kind gets a thumbs-up action.
 */
package net.dorviria.common.component.worker

import app.actionlog2.ActionLogger
import android.app.Notification
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.SystemClock
import androidx.work.Constraints
import androidx.work.Data
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import androidx.work.WorkerParameters
import intents.ChatRoomNavigator
import intents.FeatureProvider
import javax.inject.Inject
import net.dorviria.R
import net.dorviria.base.di.DaggerWorker
import net.dorviria.domain.chat.RoomId
import app.cardimage.NotificationChannels
import app.cardimage.NotificationHelper
import notifications.NotificationType
import app.preferences.AppPreferences
import app.startup.UnreadBadgeCountUseCase

class ReceiveChatMessageWorker(ctx: Context, params: WorkerParameters) : DaggerWorker(ctx, params) {
    @Inject lateinit var getUnreadBadgeCountsUseCase: UnreadBadgeCountUseCase
    @Inject lateinit var serviceIntentResolver: ChatRoomNavigator
    @Inject lateinit var activityIntentResolver: FeatureProvider
    @Inject lateinit var sharedPreferences: AppPreferences
    @Inject lateinit var actionLogger: ActionLogger

    private val context = ctx

    override fun performWork(): Result {
        // A missing message becomes empty text. A missing room ID becomes 0, which is still used
        // for the load request, the shown-room check and the notification ID.
        val message = inputData.getString("RECEIVE_KEY_MESSAGE") ?: ""
        val roomId = inputData.getLong("RECEIVE_KEY_ROOM_ID", 0)
        val notificationKindId = inputData.getInt(
            "RECEIVE_KEY_NOTIFICATION_KIND",
            0
        )
        val notificationType =
            NotificationType.find(notificationKindId)

        getUnreadBadgeCountsUseCase.subscribe()

        val data = Data.Builder()
            .putLong("RECEIVE_KEY_ROOM_ID", roomId)
            .build()
        val constraints = Constraints.Builder()
            .setRequiredNetworkType(NetworkType.CONNECTED)
            .build()
        // Queued before the shown-room check, so messages load even when no notification is shown.
        // The request is not unique, so each incoming message queues its own load.
        val loadLatestMessageOneTimeWorkRequest =
            OneTimeWorkRequest.Builder(LoadLatestMessageWorker::class.java)
                .setInputData(data)
                .setConstraints(constraints)
                .addTag("TAG_LOAD_LATEST_MESSAGE_WORKER")
                .build()
        WorkManager.getInstance(context)
            .enqueue(loadLatestMessageOneTimeWorkRequest)

        // Compares with the room ID stored in preferences, so a room that is open on screen gets
        // no notification.
        if (sharedPreferences.displayingChatRoomId == roomId) {
            // ユーザが見ているトークルームの新規チャットメッセージについては通信してloadするだけで、通知はしない
            return Result.success()
        }

        val roomIdEntity = RoomId(roomId)
        val notification: Notification

        // Only linked messages pass a string resource ID with the room intent; every other kind
        // passes 0.
        val bundleId = when (notificationType) {
            // リンク付きメッセージの場合のみアクションログ用のリソースIDを渡す
            NotificationType.EIGHT_LINKED_MESSAGE -> {
                R.string.action_log_notification_linked_message
            }
            else -> 0
        }
        actionLogger.logArrayResource(R.array.actionlog_talk) // トークのアクションログ

        // タップして該当のトークルームへ
        val actIntent = activityIntentResolver.messageFeature.newChatRoomIntent(
            roomIdEntity,
            true,
            bundleId
        )
        // With CLEAR_TOP, if the chat room activity is already in the task, the activities above
        // it are closed rather than stacking a new copy.
        actIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)

        // Uses this thread's CPU time in milliseconds, cut to an Int, as the request code; the
        // same code serves both the content intent and the reply intent.
        val requestCode = SystemClock.currentThreadTimeMillis().toInt()
        val pendingIntent = PendingIntent.getActivity(
            applicationContext,
            requestCode,
            actIntent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )

        if (NotificationType.EIGHT_MESSAGE_WITH_BODY == notificationType) {
            // ここから"いいね"ボタン追加
            val builder = NotificationHelper.buildNotificationBuilder(
                applicationContext,
                pendingIntent,
                message
            )
            // "いいね"ボタン追加
            val intent = serviceIntentResolver.newRoomIntent(roomIdEntity)
            // Sharing requestCode with the activity PendingIntent does not clash, because
            // broadcast and activity PendingIntents are matched separately.
            val replyPendingIntent = PendingIntent.getBroadcast(
                applicationContext,
                requestCode,
                intent,
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
            )
            builder.addAction(
                R.drawable.ic_action_reply, // アイコン
                applicationContext.getString(R.string.v8_notification_action_thumbs_up),
                replyPendingIntent
            )

            notification = builder.build()
        } else {
            // Kinds other than EIGHT_MESSAGE_WITH_BODY get a plain notification on the GENERAL
            // channel with no action button.
            notification = NotificationHelper.createNotification(
                applicationContext,
                pendingIntent,
                message,
                NotificationChannels.ChannelId.GENERAL
            )
        }
        val notificationManager =
            applicationContext.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // Using roomId.toInt() as the ID means a newer message for the same room replaces its
        // earlier notification; IDs outside Int range are cut short, so two rooms could share one
        // notification.
        notificationManager.notify(roomId.toInt(), notification)
        return Result.success()
    }
}
