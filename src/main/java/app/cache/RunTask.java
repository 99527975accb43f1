package app.cache;

import java.util.concurrent.Callable;

import kotlin.Unit;

public final class RunTask implements Callable {
    public final TeamSearchUseCase task;

    public RunTask(TeamSearchUseCase clearResultUseCase) {
        task = clearResultUseCase;
    }

    @Override
    public final Object call() {
        // A new ClearResultContinuation is built on every call, with null as its second argument.
        ve.h_2.e(new ClearResultContinuation(task, null));
        return Unit.INSTANCE;
    }
}
