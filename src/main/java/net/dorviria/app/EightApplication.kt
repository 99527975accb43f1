/*
 * Serves as the process-wide Application: it exposes Dagger injectors and, in onCreate, wires
 * app-wide services in a fixed order. Notification channels, the image-cache preferences and the
 * RxJava error handler are set up before super.onCreate(), and injected fields are only read after
 * it. It then registers two in-app broadcast receivers and several activity-lifecycle callbacks.
 * Only when FeatureFlags is enabled does it set Crashlytics user data, start AppsFlyer, run the
 * startup hooks and set a WebView data-directory suffix. Finally it attaches observers to the
 * process lifecycle, and on low memory it empties the profile-icon bitmap store.
 */
package net.dorviria.app

import android.app.Application
import android.content.Context
import android.content.IntentFilter
import android.provider.Settings
import android.webkit.WebView

import androidx.core.content.ContextCompat
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.work.ListenableWorker
import androidx.work.Worker

import com.appsflyer.AppsFlyerLib
import com.bumptech.glide.module.AppGlideModule
import com.google.firebase.crashlytics.FirebaseCrashlytics

import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector

import io.reactivex.rxjava3.exceptions.UndeliverableException
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.plugins.RxJavaPlugins

import javax.inject.Inject

import airship.CustomLandingPageAction

import app.api.ApiError
import app.allsync.ReAllSyncLaunchReceiver
import app.cardimage.AppStartupHooks
import app.cardimage.AppsFlyerHolder
import app.cardimage.NotificationChannels
import app.image4.ImageLoaderPrefs
import app.injection.AndroidInjectorHolder
import app.injection3.BaseApplication
import app.injection4.HasProviderInjector
import app.injection4.HasReceiverInjector
import app.injection4.HasServiceInjector
import app.person.data.MyPersonIdRawValueRepository
import app.usersync.PeriodicUserStatusSynchronizer
import app.util.ConnectionState
import app.util4.FeatureFlags
import post.option.BitmapStore
import reauth.ReAuthReceiver
import ui.activity.ScreenStateLifecycleCallbacks

import net.dorviria.R
import net.dorviria.common.utils.BackgroundSyncSchedulerCallbacks
import net.dorviria.component.cytatia.TouchExchangedPersonCacheCleaner
import net.dorviria.component.main.tutorial.ShowPremiumRecommendationProcessLifecycleListener
import net.dorviria.component.main.ui.main.root.UnreadBadgeCountUpdater
import net.dorviria.data.lifecycle.ApplicationLifecycleRepository
import net.dorviria.domain.synchronizer.asLifecycleObserver
import net.dorviria.ui.common.dialogs.DelayedProgressDialog
import net.dorviria.utils.CrashlyticsLifecycleLogger
import net.dorviria.utils.airship.AppNotificationSettingObserver

open class EightApplication : BaseApplication(), AndroidInjectorHolder, HasServiceInjector, HasProviderInjector, HasReceiverInjector {

	/**
	 * Global RxJava error handler: undeliverable errors caused by an ApiError are dropped, and
	 * everything else goes to the current thread's uncaught-exception handler.
	 */
	object UndeliverableErrorHandler : Consumer<Throwable> {
		override fun accept(throwable: Throwable) {
			// Only the direct cause is checked, so an ApiError nested one level deeper still
			// reaches the thread handler.
			if (throwable is UndeliverableException && throwable.cause is ApiError) {
				return
			}
			// それ以外は、デフォルトのエラーハンドリングを使う
			Thread.currentThread().also {
				// With no handler set on the thread, ?. skips the call and the error is dropped.
				it.uncaughtExceptionHandler?.uncaughtException(it, throwable)
			}
		}
	}

	/**
	 * Each lateinit dispatcher is returned by one injector accessor below; reading one before
	 * injection throws UninitializedPropertyAccessException.
	 */
	@Inject lateinit var androidInjector: DispatchingAndroidInjector<Any>
	@Inject lateinit var workerInjector: DispatchingAndroidInjector<Worker>
	@Inject lateinit var glideInjector: DispatchingAndroidInjector<AppGlideModule>
	@Inject lateinit var listenableWorkerInjector: DispatchingAndroidInjector<ListenableWorker>

	@Inject lateinit var eightTutorialCompletionProcessLifecycleListenerFactory: ShowPremiumRecommendationProcessLifecycleListener.UseCaseHolder
	@Inject lateinit var applicationLifecycleRepository: ApplicationLifecycleRepository
	@Inject lateinit var screenStateStoreLifecycleBinder: ScreenStateLifecycleCallbacks
	@Inject lateinit var airshipUtil: AppStartupHooks
	@Inject lateinit var backgroundSyncSchedulerCallbacks: BackgroundSyncSchedulerCallbacks
	@Inject lateinit var reAuthIBroadcastReceiver: ReAuthReceiver
	@Inject lateinit var reAllSyncBroadcastReceiver: ReAllSyncLaunchReceiver
	@Inject lateinit var userStatusSynchronizer: PeriodicUserStatusSynchronizer
	@Inject lateinit var appNotificationSettingObserver: AppNotificationSettingObserver
	@Inject lateinit var lifecycleLogger: CrashlyticsLifecycleLogger
	@Inject lateinit var unreadBadgeCountUpdater: UnreadBadgeCountUpdater
	@Inject lateinit var touchExchangedPersonCacheCleanerFactory: TouchExchangedPersonCacheCleaner.CleanerProvider
	@Inject lateinit var customLandingPageAction: CustomLandingPageAction
	@Inject lateinit var myPersonIdRawValueRepository: MyPersonIdRawValueRepository
	@Inject lateinit var myProfileIconCacheRepository: BitmapStore

	@Inject lateinit var appsFlyerInitializer: AppsFlyerHolder

	/**
	 * When the exception is dropped, startup continues with whatever state super.attachBaseContext
	 * left behind.
	 */
	override fun attachBaseContext(base: Context) {
		try {
			super.attachBaseContext(base)
		} catch (ignore: Exception) {
			// FeatureFlags が有効な場合のみ例外を再送出する
			if (FeatureFlags.isEnabled()) {
				throw ignore
			} else {
				return
			}
		}
	}

	override fun androidInjector(): AndroidInjector<Any> =	androidInjector

	override fun providerInjector(): DispatchingAndroidInjector<Worker> = workerInjector

	override fun serviceInjector(): DispatchingAndroidInjector<AppGlideModule> = glideInjector

	override fun receiverInjector(): DispatchingAndroidInjector<ListenableWorker> = listenableWorkerInjector

	override fun onCreate() {
		// Runs before super.onCreate() and before any injected field is read;
		// LocaleChangedReceiver rebuilds these channels later only if the general one exists.
		NotificationChannels.createNotificationChannels(this)

		if (FeatureFlags.isEnabled()) {
			ConnectionState.initialize(this)
		}

		// The private "CacheURL" preferences are assigned before super.onCreate(), ahead of every
		// injected-field use in this method.
		ImageLoaderPrefs.sharedPreferences = applicationContext.getSharedPreferences("CacheURL", Context.MODE_PRIVATE)

		// Installed before super.onCreate(), so undeliverable errors reported from then on pass
		// through UndeliverableErrorHandler.
		RxJavaPlugins.setErrorHandler(UndeliverableErrorHandler)

		// Every read of an injected field in this method comes after this call.
		super.onCreate()

		// RECEIVER_NOT_EXPORTED keeps both receivers from getting broadcasts sent by other apps;
		// the filter variable is reused for the second action.
		var iFilter = IntentFilter().apply { addAction("net.dorviria.RE_AUTH") }
		ContextCompat.registerReceiver(this, reAuthIBroadcastReceiver, iFilter, ContextCompat.RECEIVER_NOT_EXPORTED)

		iFilter = IntentFilter().apply { addAction("net.dorviria.reallsync") }
		ContextCompat.registerReceiver(this, reAllSyncBroadcastReceiver, iFilter, ContextCompat.RECEIVER_NOT_EXPORTED)

		// Both receivers are also passed here as activity lifecycle callbacks, and
		// DelayedProgressDialog is passed as the object itself.
		registerActivityLifecycleCallbacks(screenStateStoreLifecycleBinder)
		registerActivityLifecycleCallbacks(customLandingPageAction)
		registerActivityLifecycleCallbacks(DelayedProgressDialog)
		registerActivityLifecycleCallbacks(backgroundSyncSchedulerCallbacks)
		registerActivityLifecycleCallbacks(reAuthIBroadcastReceiver)
		registerActivityLifecycleCallbacks(reAllSyncBroadcastReceiver)
		registerActivityLifecycleCallbacks(lifecycleLogger)

		if (FeatureFlags.isEnabled()) {
			// 取得できない場合は -1 のまま扱う
			var personId = -1L
			try {
				// Only IllegalStateException is caught, which leaves -1 in place; any other
				// exception from the lookup escapes onCreate.
				personId = myPersonIdRawValueRepository.getMyPersonId()
			} catch (e: IllegalStateException) {
			}

			// If the lookup failed, Crashlytics records -1 as the custom key and "-1" as the user
			// id.
			FirebaseCrashlytics.getInstance().apply {
				setCustomKey("personID", personId)
				setUserId(personId.toString())
			}

			with(appsFlyerInitializer) {
				// Inside the inner with, this is the dev-key String, so this@with passes the key
				// to init; an empty key string skips AppsFlyer init and start entirely.
				with(context.let { it.getString(R.string.apps_flyer_dev_key) }) {
					if (isNotEmpty()) {
						AppsFlyerLib.getInstance().apply {
							init(this@with, appsFlyerConversionDelegate, context)
							setAndroidIdData(Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID))
							start(this@EightApplication)
						}
					}
				}
			}

			airshipUtil.attachApplication(this)
			// WebView.setDataDirectorySuffix must run before any WebView is used in the process,
			// or it throws IllegalStateException; the process name keeps each process's WebView
			// data apart.
			WebView.setDataDirectorySuffix(Application.getProcessName())

			// Screen tracking with the person id runs only when the lookup succeeded.
			if (personId != -1L) {
				airshipUtil.trackScreen(personId.toString())
			}
		}

		// These process-lifecycle observers are added in this order whether or not the flag is
		// enabled.
		val lifecycle = ProcessLifecycleOwner.get().lifecycle

		lifecycle.addObserver(userStatusSynchronizer.asLifecycleObserver())
		lifecycle.addObserver(backgroundSyncSchedulerCallbacks)
		lifecycle.addObserver(appNotificationSettingObserver)
		lifecycle.addObserver(unreadBadgeCountUpdater)
		// The instance returned by this single getCleaner() call is the one that observes the
		// process lifecycle.
		lifecycle.addObserver(touchExchangedPersonCacheCleanerFactory.getCleaner())
		// The listener is built here from the use case in the injected holder rather than being
		// injected itself.
		lifecycle.addObserver(ShowPremiumRecommendationProcessLifecycleListener(eightTutorialCompletionProcessLifecycleListenerFactory.updateTutorialCompletionEventStatusOnBackgroundIfNeedUseCase))
		lifecycle.addObserver(applicationLifecycleRepository)
	}

	// メモリ不足時はプロフィールアイコンのキャッシュを破棄する
	override fun onLowMemory() {
		super.onLowMemory()
		myProfileIconCacheRepository.clear()
	}
}
