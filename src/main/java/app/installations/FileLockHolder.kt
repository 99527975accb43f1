/*
 * Guards a file named generatefid.lock in the app's files directory with an exclusive lock, and
 * also serves as the Dagger injector for EditLinkRequestCommentActivity. The two roles share the
 * untyped first and second fields. The channel/lock constructor backs acquireFileLock and release,
 * while the component/module constructor backs inject. Each method casts those fields to the types
 * of its own role, so an instance must only be used for the role it was built for, or a
 * ClassCastException follows. A successful acquireFileLock is paired with a later release.
 */
package app.installations

import android.content.Context
import app.persondetail.injection.EditLinkRequestCommentActivityModule
import app.injection3.AppComponent
import app.presentation.ProfileIconBinder
import person.header.FollowAttentionDialogStore as LinkRequestDialogStorage
import persondetailstore.RequestAcceptTypeStore as PersonStatusStore
import linkrequestdialog.ShouldSentLinkRequestDialogShowUseCase as ShouldSentDialogShowUseCase
import dagger.android.AndroidInjector
import dagger.internal.Preconditions
import net.dorviria.component.personDetail.ui.request.comment.EditLinkRequestCommentActivity
import personprofile.PersonDetailHeaderHolder
import app.memo2.PersonLinkRequester
import java.io.File
import java.io.IOException
import java.io.RandomAccessFile
import java.nio.channels.FileChannel
import java.nio.channels.FileLock
import java.nio.channels.OverlappingFileLockException

class FileLockHolder : AndroidInjector<EditLinkRequestCommentActivity> {
    // Holds either the lock's channel or the activity module.
    val first: Any
    // Holds either the file lock or the component.
    val second: Any

    constructor(channel: FileChannel, lock: FileLock) {
        first = channel
        second = lock
    }

    constructor(component: AppComponent, module: EditLinkRequestCommentActivityModule) {
        second = component
        first = module
    }

    /**
     * Builds and assigns the activity's dependencies from the component. The person id comes from
     * the module's activity, and a null id makes checkNotNull throw before the header store is
     * loaded.
     */
    override fun inject(instance: EditLinkRequestCommentActivity) {
    val component = this.second as AppComponent
    dagger.android.support.DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, component.createDispatchingActivityInjector())
    val context = component.getAppContext()
    val binder = ProfileIconBinder(component.iconRepository(), component.iconLoader())
    val headerStoreFactory = person.header.PersonDetailHeaderProvider(component.cardDaoProvider.get(), component.personRepositoryProvider.get(), component.liveRealmProvider.get(), component.userStatusFlagsProvider.get(), person.header.PersonDetailHeaderRealmFactory(component.getAppContext()), person.header.PersonDetailHeaderSqliteFactory(component.getAppContext()))
    val activity = (this.first as EditLinkRequestCommentActivityModule).activity
    val personId = activity.personId
    Preconditions.checkNotNull(personId)
    val headerStore = headerStoreFactory.loadPersonDetail(personId)
    instance.binder = PersonDetailHeaderHolder(
        context = context,
        userIconImageBinder = binder,
        personDetailHeaderStore = headerStore,
        action = activity
    )
    val realm = component.realmProvider.get()
    val requestPersonId = activity.personId
    Preconditions.checkNotNull(requestPersonId)
    instance.requestAcceptTypeStore = PersonStatusStore(requestPersonId, realm)
    instance.sendLinkRequestUseCase = PersonLinkRequester(
        component.useCaseDispatcherProvider.get(),
        component.personServiceHolder(),
        AppComponent.linkRequestStateStore(component)
    )
    // The dialog store field and the use case each get their own LinkRequestDialogStorage, both
    // wrapping the same component storage.
    val pref = LinkRequestDialogStorage(component.storage())
    instance.shouldSentLinkRequestDialogShowStore = pref
    instance.shouldSentLinkRequestDialogShowUseCase = ShouldSentDialogShowUseCase(component.useCaseDispatcherProvider.get(), LinkRequestDialogStorage(component.storage()))
}

    companion object {
        @JvmStatic
        fun acquireFileLock(
            context: Context
        ): FileLockHolder? {
            // Declared outside the try so the cleanup below can undo whatever was obtained before
            // a failure.
            var channel: FileChannel? = null
            var fileLock: FileLock? = null
            try {
                val file = File(context.filesDir, "generatefid.lock")
                channel = RandomAccessFile(file, "rw").channel
                // lock() blocks until an exclusive lock on the whole file is granted.
                fileLock = channel.lock()
                return FileLockHolder(channel, fileLock)
            } catch (err: IOException) {
            } catch (err: Error) {
            } catch (err: OverlappingFileLockException) {
            }
            // Reached only on failure. Release and close errors are ignored, and the caller gets
            // null instead of an exception.
            try {
                fileLock?.release()
            } catch (err: IOException) {
            }
            try {
                channel?.close()
            } catch (err: IOException) {
            }
            return null
        }
    }

    /**
     * Releases the lock before closing its channel, swallowing any IOException. Valid only on
     * instances built by the channel/lock constructor.
     */
    fun release() {
        try {
            (second as FileLock).release()
            (first as FileChannel).close()
        } catch (err: IOException) {
        }
    }
}
