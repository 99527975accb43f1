/*
 * Runs a ClearResultContinuation for the team search use case inside runBlocking, so call() holds
 * its thread until that coroutine finishes.
 */
package app.cache;

import java.util.concurrent.Callable;

import kotlin.Unit;

public final class RunTask implements Callable {
    public final TeamSearchUseCase task;

    public RunTask(TeamSearchUseCase clearResultUseCase) {
        task = clearResultUseCase;
    }

    @Override
    public final Object call() throws InterruptedException {
        // If the thread is interrupted while blocked here, call() throws the declared
        // InterruptedException.
        kotlinx.coroutines.BuildersKt.runBlocking(kotlin.coroutines.EmptyCoroutineContext.INSTANCE, new ClearResultContinuation(task, null));
        return Unit.INSTANCE;
    }
}
