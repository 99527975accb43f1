package net.dorviria.ui.splash;

import usecase.SingleUseCase;

public final class StartLoadingRunnable implements Runnable {

	/** callback の target となる final 変数 */
	public final SplashActivity.AllSyncSuccessReceiver owner;

	public StartLoadingRunnable( SplashActivity.AllSyncSuccessReceiver owner ) {
		this.owner = owner;
	}

	@Override
	public void run( ) {
		// Loading starts only while the activity's finish flag is unset, so a late run does not
		// start work for a closing screen.
		if( ! SplashActivity.isFinishFlagSet( this.owner.activity ) ) {

			SingleUseCase.DefaultImpls.singleSubscribe( this.owner.activity.startLoadingUseCase );
		}
	}
}
