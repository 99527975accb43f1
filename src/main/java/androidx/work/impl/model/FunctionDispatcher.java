/*
 * Wraps one target and a kind code as a Function1. Kind 0 passes a HashMap to a
 * RawWorkInfoDao_Impl helper. Any other kind passes an OnBackPressedCallback to the activity's
 * back-press handler.
 */
package androidx.work.impl.model;

import androidx.activity.OnBackPressedCallback;

import java.util.HashMap;

import kotlin.jvm.functions.Function1;

import net.dorviria.component.myPage.ui.settings.setUserId.draveNor.ResignConformActivity;

public final class FunctionDispatcher implements Function1 {
	public final int kind;
	public final Object target;

	public FunctionDispatcher(Object obj, int kind) {
		this.kind = kind;
		this.target = obj;
	}

	// The kind chosen at construction selects which callback is run.
	public final Object invoke(Object obj) {
		switch (this.kind) {
			case 0:
				return RawWorkInfoDao_Impl.a((RawWorkInfoDao_Impl)this.target, (HashMap)obj);
			// Every kind but 0 reaches this branch, not only 1.
			default:
				return ResignConformActivity.handleBackPressed((ResignConformActivity)this.target,
						(OnBackPressedCallback)obj);
		}
	}
}
