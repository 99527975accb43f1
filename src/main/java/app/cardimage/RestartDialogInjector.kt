/*
 * One object serves as two roles, and target's type decides which role works. accept needs a
 * CreatePostViewModel, and inject needs an AppComponent. Calling the other method fails its cast.
 */
package app.cardimage

import app.feed.createpost.CreatePostViewModel
import io.reactivex.rxjava3.functions.Consumer
import app.injection3.AppComponent
import dagger.android.AndroidInjector
import net.dorviria.component.main.ui.main.dialog.RestartAndUpdateDialogFragment
import net.dorviria.domain.mention.MentionableMessage

class RestartDialogInjector(
    val target: Any
) : Consumer<MentionableMessage>, AndroidInjector<RestartAndUpdateDialogFragment> {

    /**
     * postValue lets this consumer run off the main thread, and LiveData delivers the value on the
     * main thread.
     */
    override fun accept(t: MentionableMessage) {
        (target as CreatePostViewModel).mentionableMessageLiveData.postValue(t)
    }

    override fun inject(instance: RestartAndUpdateDialogFragment) {
        dagger.android.support.DaggerDialogFragment_MembersInjector.injectAndroidInjector(
            instance,
            (target as AppComponent).createDispatchingActivityInjector()
        )
    }

}
