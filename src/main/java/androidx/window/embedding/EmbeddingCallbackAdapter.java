/*
 * Adapts one stored target to two callback interfaces: an activity result is handed to
 * CompanyDetailActivity's result handler with the target as the activity, and a predicate test is
 * handed to EmbeddingAdapter with the target as a SplitPairRule and the input as a Pair.
 */
package androidx.window.embedding;

import android.util.Pair;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.window.extensions.core.util.function.Predicate;

import net.dorviria.component.companyDetail.ui.CompanyDetailActivity;

public final class EmbeddingCallbackAdapter implements Predicate, ActivityResultCallback {
	/**
	 * Cast on every call, so only the method matching the target's real type can run without a
	 * ClassCastException.
	 */
	public final Object target;

	public EmbeddingCallbackAdapter(Object obj) {
		this.target = obj;
	}

	public void onActivityResult(Object obj) {
		CompanyDetailActivity.handleStartForResult((CompanyDetailActivity)this.target, (ActivityResult)obj);
	}

	public boolean test(Object obj) {
		return EmbeddingAdapter.a((SplitPairRule)this.target, (Pair)obj);
	}
}
