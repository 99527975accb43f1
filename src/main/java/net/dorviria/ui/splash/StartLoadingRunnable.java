/*
 * Runnable bound to an AllSyncSuccessReceiver that starts the owning activity's loading use case,
 * unless SplashActivity reports that the finish flag is set for that activity.
 */
package net.dorviria.ui.splash;

public final class StartLoadingRunnable implements Runnable {

	/** callback の target となる final 変数 */
	public final SplashActivity.AllSyncSuccessReceiver owner;

	public StartLoadingRunnable( SplashActivity.AllSyncSuccessReceiver owner ) {
		this.owner = owner;
	}

	@Override
	public void run( ) {
		if( ! SplashActivity.isFinishFlagSet( this.owner.activity ) ) {

			this.owner.activity.startLoadingUseCase.execute( );
		}
	}
}
