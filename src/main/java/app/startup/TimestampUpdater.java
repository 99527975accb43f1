package app.startup;

import kotlin.reflect.KProperty;

import app.preferences.AppPreferences;

public final class TimestampUpdater implements io.reactivex.rxjava3.functions.Action {
    public final AdvertisingIdUpdateTask task;

    public final long uptime;

    public TimestampUpdater(AdvertisingIdUpdateTask task, long uptime) {
        this.task = task;
        this.uptime = uptime;
    }

    @Override
    public final void run() {
        AppPreferences appPreferences = this.task.sharedPreferences;
        // Index 9 is the descriptor passed along with lastUptime to its setter.
        KProperty<Object> property = AppPreferences.delegatedProperties[9];
        // Stores the uptime captured when this updater was constructed.
        appPreferences.lastUptime.setValue(appPreferences, property, this.uptime);
    }
}
