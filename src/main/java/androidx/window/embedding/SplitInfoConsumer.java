/*
 * Holds two untyped values whose meaning depends on which method is called. For subscribe they are
 * a coroutine context and a suspend block. For accept they are a callback interface and an
 * EmbeddingCompat that receive the list. For apply they are a lock-guarded registry and a key to
 * drop. Each method casts the fields itself, so an instance must be built with values matching the
 * one method that will use it.
 */
package androidx.window.embedding;

import androidx.window.extensions.core.util.function.Consumer;

import com.google.android.gms.tasks.Task;

import invitation.CheckInvitationPersonUseCase;
import invitation.ResetVirtualCardUseCase;

import java.util.List;

import actions.ActionConsumer;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;

import bindings.PreConnection;

import disposables.DisposableHelper;
import disposables.DisposableWrapper;

import scopes.CardQuery;
import scopes.CoroutineStartMode;
import scopes.DefaultScope;

import sources.MaybeSource;

import lambdas.SuspendLambda2;

public final class SplitInfoConsumer implements Consumer, PreConnection, ActionConsumer {
	public final Object context;
	public final Object function;

	public SplitInfoConsumer(Object obj, Object obj2) {
		this.context = obj;
		this.function = obj2;
	}

	// Starts the suspend block as a coroutine bound to the emitter, cancelled when the emitter is disposed.
	public void subscribe(MaybeSource.Emitter emitter) {
		// The stored context is combined with DefaultScope's before the coroutine object is built
		// from it.
		CoroutineContext newContext = CardQuery.combineContext(DefaultScope.INSTANCE, (CoroutineContext)this.context);
		ResetVirtualCardUseCase checkInvitationPersonUseCase = new ResetVirtualCardUseCase(newContext, emitter);
		DisposableHelper.set(emitter, new DisposableWrapper(new CheckInvitationPersonUseCase(checkInvitationPersonUseCase)));
		// The same coroutine object is passed as both the block's receiver and its completion.
		CoroutineStartMode.DEFAULT.invoke((Function2)(SuspendLambda2)this.function, checkInvitationPersonUseCase,
				checkInvitationPersonUseCase);
	}

	public void accept(Object obj) {
		EmbeddingCompat.a((EmbeddingInterfaceCompat.EmbeddingCallbackInterface)this.context,
				(EmbeddingCompat)this.function, (List)obj);
	}

	// Drops the pending request for the key once its task has completed.
	public Object apply(Task task) {
		com.google.firebase.messaging.j0_2 registry = (com.google.firebase.messaging.j0_2)this.context;
		String str = (String)this.function;
		// Synchronizing on the registry serializes this removal with any other code that locks the
		// same object.
		synchronized (registry) {
			registry.b.remove(str);
		}
		// The task is returned unchanged, so the continuation passes its outcome on.
		return task;
	}

	/**
	 * The block is cast up front, so a Function2 that is not a SuspendLambda2 fails here rather
	 * than later in subscribe.
	 */
	public SplitInfoConsumer(CoroutineContext coroutineContext, Function2 function2) {
		this.context = coroutineContext;
		this.function = (SuspendLambda2)function2;
	}
}
