/*
 * Callback object that serves as both an RxJava Consumer and an Action over one untyped target.
 * accept forwards each use case event to SplashActivity's static launch-result handler, which
 * needs the target to be a SplashActivity. run needs the target to be a DeleteProfilePhotoUseCase.
 * A given instance can therefore fill only one of the two roles.
 */
package net.dorviria.ui.splash;

import app.card.DeleteProfilePhotoUseCase;

import app.image4.EightImageLoader;

import app.util4.SharedPreferencesKt;

import io.reactivex.rxjava3.functions.Action;
import io.reactivex.rxjava3.functions.Consumer;

import usecase.UseCase;

public final class SplashStepCallback implements Consumer, Action {

	/** callback の target となるコンポーネントのインスタンス */
	public final Object target;

	public SplashStepCallback( Object target ) {
		this.target = target;
	}

	@Override
	@SuppressWarnings( "unchecked" )
	public void accept( Object in ) {
		SplashActivity.invokeLaunchResult( (SplashActivity) this.target, (UseCase.UseCaseEvent) in );
	}

	/** プロフィール画像のキャッシュと保存済みフラグを破棄する */
	@Override
	@SuppressWarnings( "unchecked" )
	public void run( ) {
		EightImageLoader imageLoader = ((DeleteProfilePhotoUseCase) this.target).getImageLoader();
		imageLoader.getMyProfileIconCacheRepository().clear();
		EightImageLoader.Companion.saveImageTimestamp( "eight_api:///eight_users/me/photo.json?photo_size=3" );
		SharedPreferencesKt.removePref( imageLoader.getEightSharedPreferences().getSharedPreferences(), "SHARED_KEY_HAS_PROFILE_IMAGE" );
	}
}
