/*
 * Creates shared scheduler instances when the class is initialized. Each holder class builds one
 * scheduler in its own static block, and the static block below reads the holders in a fixed
 * order, new-thread, I/O, computation, then single. Each result must be non-null, and any failure
 * is rethrown through ExceptionHelper.wrap, so the Schedulers class fails to initialize. Only the
 * first three results are stored in fields.
 */
package schedulers;

import errors.ExceptionHelper;

import java.util.Objects;

import schedulerimpl.ComputationScheduler;
import schedulerimpl.IoScheduler;
import schedulerimpl.NewThreadScheduler;
import schedulerimpl.SchedulerFlags;
import schedulerimpl.SingleScheduler;

/**
 * Shared scheduler instances, created and null-checked when the class is loaded.
 */
public final class Schedulers {
	/**
	 * Holds the new-thread scheduler, whatever the field's name suggests.
	 */
	public static final NewThreadScheduler MAIN_THREAD;
	public static final IoScheduler IO;
	public static final ComputationScheduler COMPUTATION;


    /**
     * A holder's scheduler is created the first time its class is touched, which is when the
     * static block of Schedulers reads it.
     */
    public static final class NewThreadHolder {
        public static final NewThreadScheduler instance;
        static {
            instance = new NewThreadScheduler();
        }
    }


    public static final class IoHolder {
        public static final IoScheduler instance;
        static {
            instance = new IoScheduler();
        }
    }


    public static final class ComputationHolder {
        public static final ComputationScheduler instance;
        static {
            instance = new ComputationScheduler();
        }
    }


    public static final class SingleHolder {
        public static final SingleScheduler instance;
        static {
            instance = new SingleScheduler();
        }
    }


    static {
        NewThreadScheduler t;
        try {
            // Reading the holder here runs its initializer; a null result or a thrown error is
            // caught and rethrown via ExceptionHelper.wrap, so Schedulers never loads with a null
            // field.
            t = Objects.requireNonNull(NewThreadHolder.instance, "Scheduler Supplier result can't be null");
        }
        catch (Throwable ex) {
            throw ExceptionHelper.wrap(ex);
        }

        MAIN_THREAD = t;
        IoScheduler io;
        try {
            io = Objects.requireNonNull(IoHolder.instance, "Scheduler Supplier result can't be null");
        }
        catch (Throwable ex) {
            throw ExceptionHelper.wrap(ex);
        }

        IO = io;
        ComputationScheduler c;
        try {
            c = Objects.requireNonNull(ComputationHolder.instance, "Scheduler Supplier result can't be null");
        }
        catch (Throwable ex) {
            throw ExceptionHelper.wrap(ex);
        }

        COMPUTATION = c;
        // Reading the field makes sure its class is initialized.
        int useBlocking = SchedulerFlags.value;
        try {
            // The single scheduler is checked but not kept, so this step only forces SingleHolder
            // to initialize and fails class loading if its instance is null.
            Objects.requireNonNull(SingleHolder.instance, "Scheduler Supplier result can't be null");
        }
        catch (Throwable ex) {
            throw ExceptionHelper.wrap(ex);
        }

    }

}
