package app.smartdevice;

import actions.RunAction;

import app.preferences.AppPreferences;

import property.PropertyRef;

import net.dorviria.common.component.worker.launch.PostSmartDeviceWorker;

public final class SmartDeviceWorkerTask implements RunAction {
    public final PostSmartDeviceWorker worker;
    public final int notificationVersion;

    public SmartDeviceWorkerTask(PostSmartDeviceWorker worker, int notificationVersion) {
        this.worker = worker;
        this.notificationVersion = notificationVersion;
    }

    @Override
    public final void run() {
        PostSmartDeviceWorker postSmartDeviceWorker = this.worker;
        // Entries 20 and 21 are passed as the descriptors for isFailedToSendFcmToken and
        // lastSendingNotificationVersion, so their positions in PROPERTIES must stay matched.
        PropertyRef<Object>[] properties = AppPreferences.PROPERTIES;
        AppPreferences sharedPreferences = postSmartDeviceWorker.getSharedPreferences();
        PropertyRef<Object> property = properties[20];
        // The failed-send flag is cleared first, and then notificationVersion is stored as the
        // last version sent.
        sharedPreferences.isFailedToSendFcmToken.setValue(sharedPreferences, property, false);
        AppPreferences sharedPreferences2 = postSmartDeviceWorker.getSharedPreferences();
        PropertyRef<Object> property2 = properties[21];
        int value = this.notificationVersion;
        sharedPreferences2.lastSendingNotificationVersion.setValue(sharedPreferences2, property2, value);
    }
}
