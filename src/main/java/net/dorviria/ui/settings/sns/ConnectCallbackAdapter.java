/*
 * Implements three callback interfaces over one untyped target, casting that target to a different
 * class in each method. As a Consumer it forwards a Boolean to ConnectFragment. As an
 * activity-result callback it passes the result to TakeMemoPhotoFragment's static handler. As a
 * fragment-result listener it ignores the key and bundle and asks ProfileCardDetailActivity to
 * remove its main card menu fragment.
 */
package net.dorviria.ui.settings.sns;

import android.os.Bundle;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.fragment.app.FragmentResultListener;

import functions.Consumer;

import net.dorviria.component.personDetail.ui.memo.TakeMemoPhotoFragment;
import net.dorviria.component.personDetail.ui.profile.ProfileCardDetailActivity;

public final class ConnectCallbackAdapter implements Consumer, FragmentResultListener, ActivityResultCallback<Object> {

	/** callback の target となるコンポーネントのインスタンス */
	public final Object target;

	/**
	 * The target must be the class that the invoked callback casts to; otherwise that call throws
	 * ClassCastException.
	 */
	public ConnectCallbackAdapter( Object target ) {
		this.target = target;
	}

	@Override
	@SuppressWarnings( "unchecked" )
	public void accept( Object in ) {
		( (ConnectFragment) this.target ).onNikkeiVisibilityChanged( (java.lang.Boolean) in );
	}

	@Override
	@SuppressWarnings( "unchecked" )
	public void onActivityResult( Object result ) {
		TakeMemoPhotoFragment.onPickPictureResult( (TakeMemoPhotoFragment) this.target, (ActivityResult) result );
	}

	@Override
	@SuppressWarnings( "unchecked" )
	public void onFragmentResult( String requestKey, Bundle result ) {
		( (ProfileCardDetailActivity) this.target ).removeMainCardMenuFragment();
	}
}
