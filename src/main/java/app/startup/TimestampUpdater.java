/*
 * RxJava Action that, when run, stores the uptime captured at construction as the last uptime in
 * the task's shared preferences, changing nothing else.
 */
package app.startup;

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
        appPreferences.setLastUptime(this.uptime);
    }
}
