/*
 * Serves both as an RxJava success callback and as a Dagger injector for one activity, and both
 * roles depend on the untyped target. In accept, mode 0 casts target to SkillTaggedPeopleFetcher
 * and passes the received JsonNode to its repository. Any other mode casts it to NewsRepository
 * and runs its unread badge use case. In inject, target is read as AppComponent whatever the mode.
 */
package app.skilltag

import com.fasterxml.jackson.databind.JsonNode
import dagger.android.AndroidInjector
import app.injection3.AppComponent
import net.dorviria.component.upload_card.ui.capture.UnsentCardDetailActivity
import net.dorviria.component.upload_card.ui.capture.UnsentCardDetailActivityInjector
import app.news.NewsRepository

/**
 * Consumer whose action depends on [mode]: either stores fetched tagged people JSON
 * or executes the unread badge counts use case. Also injects [UnsentCardDetailActivity].
 */
class InjectingConsumer(var target: Any?, val mode: Int) : io.reactivex.rxjava3.functions.Consumer<Any>, AndroidInjector<UnsentCardDetailActivity> {

    /**
     * Starts with no target, so target must be assigned before accept or inject runs.
     */
    constructor() : this(null, MODE_EXECUTE_USE_CASE)

    override fun accept(t: Any) {
        when (this.mode) {
            MODE_UPDATE_TAGGED_PEOPLE -> (this.target as SkillTaggedPeopleFetcher).skillTaggedPeopleRepository.update(t as JsonNode)
            else -> (this.target as NewsRepository).unreadBadgeCountsUseCase.execute()
        }
    }

    override fun inject(instance: UnsentCardDetailActivity) {
        val component = this.target as AppComponent
        dagger.android.support.DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, component.dispatchingAndroidInjector())
        UnsentCardDetailActivityInjector.injectPhotoDataDao(instance, component.imageStorageProvider.get())
    }

    companion object {
        const val MODE_UPDATE_TAGGED_PEOPLE = 0
        const val MODE_EXECUTE_USE_CASE = 1
    }
}
