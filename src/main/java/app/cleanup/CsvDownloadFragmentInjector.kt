/*
 * The caller must pair each kind with the matching source type. Every path casts source and the
 * argument without checking, so a mismatch throws ClassCastException, and the no-arg instance
 * fails on any use that reads source.
 */
package app.cleanup

import android.app.Activity

import net.dorviria.common.utils.BackgroundSyncSchedulerCallbacks
import net.dorviria.ui.settings.csvDownload.CsvDownloadUrlFragment

import csv.CsvCreateStatusSync
import io.reactivex.rxjava3.functions.Function
import app.injection3.AppComponent
import app.card.UpdateProfilePhotoUseCase
import okhttp3.MultipartBody

/**
 * Its role depends on kind. As a Function, kind 0 tests an Activity and any other kind uploads a
 * photo. b injects a CsvDownloadUrlFragment from an AppComponent. The no-arg constructor leaves
 * source null.
 */
class CsvDownloadFragmentInjector : Function<Any, Any>, dagger.android.AndroidInjector<Any> {
    val kind: Int
    var source: Any? = null

    constructor() {
        kind = 1
    }

    constructor(source: Any?, kind: Int) {
        this.kind = kind
        this.source = source
    }

    override fun apply(arg: Any): Any {
        when (kind) {
            0 -> {
                val componentName = (arg as Activity).componentName
                // Returns true when the activity's component is not among the sync screens listed
                // by the callbacks.
                return !(source as BackgroundSyncSchedulerCallbacks).syncComponentNames.contains(componentName)
            }
            else -> {
                val partBody = arg as MultipartBody
                val apiBuilder = (source as UpdateProfilePhotoUseCase).apiProvider
                // Builds the API service from the use case's provider on every call, and returns
                // whatever uploadPhoto returns.
                return apiBuilder.create(apiBuilder.serviceClass).uploadPhoto(partBody)
            }
        }
    }

    override fun inject(target: Any) {
        target as CsvDownloadUrlFragment
        val component = source as AppComponent

        // The fragment's AndroidInjector is set first, from the component's dispatching injector.
        // After that each field is filled; the CSV status use case is built fresh here from the
        // component's preferences, API builder and executor.
        dagger.android.support.DaggerFragment_MembersInjector.injectAndroidInjector(target, component.createDispatchingActivityInjector())

        target.csvDownloadStatusStore = component.csvDownloadStatusStoreProvider.get()
        val executor = component.executorProvider.get()
        val apiBuilder = AppComponent.createApiBuilder(component)
        val preferences = component.appPreferences()
        target.loadCsvCreateStatusUseCase = CsvCreateStatusSync(preferences, apiBuilder, executor)
        target.actionLogger = AppComponent.createActionLogger(component)
    }
}
