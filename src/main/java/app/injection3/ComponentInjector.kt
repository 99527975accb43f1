/*
 * Plays two roles, chosen by the constructor arguments. As an injector it fills a comment-options
 * fragment (kind 0) or a starter-pack settings activity (any other kind) from the AppComponent
 * passed as target. As an RxJava Consumer it writes each received count into a TextView found
 * under the target view. Each role casts target differently, so an instance works only in the role
 * that matches what target holds.
 */
package app.injection3

import android.view.View
import android.widget.TextView
import app.api.ApiBuilder
import app.api.ScannerOperatorApi
import account.StarterPackCodeFetcher
import comment.DeleteCommentUseCase
import net.dorviria.R
import net.dorviria.component.myPage.ui.settings.SettingStarterPackActivity
import net.dorviria.post.ui.options.MyCommentOptionFragment
import io.reactivex.rxjava3.functions.Consumer

// kind 0 injects a MyCommentOptionFragment, any other kind a SettingStarterPackActivity;
// as a consumer, target is the view showing the exchanged-card count.
class ComponentInjector(val target: Any, val kind: Int) :
    dagger.android.AndroidInjector<Any>, Consumer<Any> {

    /**
     * inject must receive an instance of the type that matches kind; only kind 0 is treated
     * specially, so kind 1, 5 or -1 all take the activity branch.
     */
    override fun inject(instance: Any) {
        when (kind) {
            0 -> {
                // A mismatched instance throws ClassCastException here, before any field is set.
                val fragment = instance as MyCommentOptionFragment
                val component: AppComponent = target as AppComponent
                // The fragment branch attaches its injector through DaggerFragment_MembersInjector.injectAndroidInjector,
                // while the activity branch uses DaggerAppCompatActivity_MembersInjector.injectAndroidInjector.
                dagger.android.support.DaggerFragment_MembersInjector.injectAndroidInjector(fragment, component.createDispatchingActivityInjector())
                fragment.deleteCommentUseCase = DeleteCommentUseCase(
                    useCaseDispatcher = component.useCaseExecutorProvider.get(),
                    postsApiProvider = component.postsApiProvider(),
                    realmCommentRepository = AppComponent.realmPostWriter(component)
                )
                // The fragment gets the executor both directly and inside the delete use case.
                fragment.useCaseDispatcher = component.useCaseExecutorProvider.get()
            }
            else -> {
                // As in the fragment branch, the cast fails before any injection if the instance
                // is not a SettingStarterPackActivity.
                val activity = instance as SettingStarterPackActivity
                val component: AppComponent = target as AppComponent
                dagger.android.support.DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(activity, component.createDispatchingActivityInjector())
                // checkNotNull throws NullPointerException if the provider yields null, so the
                // store field is never set to null.
                activity.starterPackCodeStore = dagger.internal.Preconditions.checkNotNull(component.starterPackCodeStoreProvider.get())
                // The fetcher gets a newly built ApiBuilder for ScannerOperatorApi that uses the
                // component's client builder and default error handler, plus the app preferences
                // and the executor.
                activity.generateStarterPackCodeUseCase = StarterPackCodeFetcher(
                    sharedPreferences = component.appPreferences(),
                    apiProvider = ApiBuilder(
                        builder = component.createApiClientBuilder(),
                        cls = ScannerOperatorApi::class.java,
                        defaultErrorHandler = component.errorHandlerProvider.get()
                    ),
                    dispatcher = component.useCaseExecutorProvider.get()
                )
                activity.userStatusStore = component.userStatusStoreProvider.get()
            }
        }
    }

    /**
     * The view lookup runs on every received value rather than being cached, so the count view
     * must be present under target each time.
     */
    public override fun accept(instance: Any) {
        // Any value that is not an Int throws ClassCastException; for example, 12 is shown as the
        // text "12".
        val newValue: Int = instance as Int
        (target as View).findViewById<TextView>(R.id.count_of_card_exchanged_persons).text = newValue.toString()
    }
}
