/*
 * RxJava Action that updates the worker's shared preferences when run. It first clears the
 * failed-to-send FCM token flag, then stores the notification version captured at construction as
 * the last one sent.
 */
package app.smartdevice;

import io.reactivex.rxjava3.functions.Action;

import net.dorviria.common.component.worker.launch.PostSmartDeviceWorker;

public final class SmartDeviceWorkerTask implements Action {
    public final PostSmartDeviceWorker worker;
    public final int notificationVersion;

    public SmartDeviceWorkerTask(PostSmartDeviceWorker worker, int notificationVersion) {
        this.worker = worker;
        this.notificationVersion = notificationVersion;
    }

    @Override
    public final void run() {
        PostSmartDeviceWorker postSmartDeviceWorker = this.worker;
        postSmartDeviceWorker.getSharedPreferences().setFailedToSendFcmToken(false);
        int value = this.notificationVersion;
        postSmartDeviceWorker.getSharedPreferences().setLastSendingNotificationVersion(value);
    }
}
