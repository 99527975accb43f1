/*
 * Callable that publishes one fixed birth date to the saver's store each time it is called, then
 * returns Kotlin's Unit so it can stand as a value-returning task.
 */
package app.birthdate;

import java.util.Date;
import java.util.concurrent.Callable;

import kotlin.Unit;

public final class BirthDateSaveTask implements Callable {
    public final Date birthDate;
    public final BirthDateSaver saver;

    public BirthDateSaveTask(BirthDateSaver birthDateSaver, Date date) {
        this.saver = birthDateSaver;
        // The date is fixed at construction, so running the task twice publishes the same value
        // twice.
        this.birthDate = date;
    }

    @Override
    public final Object call() {
        this.saver.birthDateStore.publish(this.birthDate);
        return Unit.INSTANCE;
    }
}
