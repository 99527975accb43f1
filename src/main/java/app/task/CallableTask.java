/*
 * A Callable that runs one of two jobs, chosen by kind. Source and input are cast for that kind
 * only when called. Kind 0 emits the input ScrollStateHolder, wrapped with Options.ofNullable, to
 * a ScrollStateStore's storage and returns Unit. Kind 1 finds a shared post by the raw value of a
 * PostId in the EventDetailLoader's realm and returns the result wrapped the same way.
 */
package app.task;

import kotlin.Unit;

import app.feed.parser.PostQueries;

import app.onair.eventshare.EventDetailLoader;

import app.realm.LiveRealm;

import option.Options;

import net.dorviria.domain.post.PostId;

import scrollstate.ScrollStateHolder;

import usecase.ParamUseCase;

public final class CallableTask implements java.util.concurrent.Callable {
    public final ParamUseCase taskSource;
    public final Object taskInput;
    public final int taskKind;

    public CallableTask(
            final ParamUseCase taskSource,
            final Object taskInput,
            final int taskKind
    ) {
        this.taskKind = taskKind;
        this.taskSource = taskSource;
        this.taskInput = taskInput;
    }

    @Override
    public final Object call() {
        switch (taskKind) {
            case 0:
                return call0();
            // Every kind except 0 runs the lookup, so kind 3 expects an EventDetailLoader source
            // and a PostId input.
            default:
            case 1:
                return call1();
        }
    }

    private Object call0() {
        ((ScrollStateStore) taskSource).getStorage().emit(Options.INSTANCE.ofNullable((ScrollStateHolder) taskInput));
        // Unit is returned so that both kinds yield a value from call.
        return Unit.INSTANCE;
    }

    private Object call1() {
        // The realm is fetched from the loader on each call rather than held by the task.
        final LiveRealm realm = ((EventDetailLoader) taskSource).getRealmManager();
        return Options.INSTANCE.ofNullable(PostQueries.findSharedPost(((PostId) taskInput).getRawValue(), realm));
    }
}
