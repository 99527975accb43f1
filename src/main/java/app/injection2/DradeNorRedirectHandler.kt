/*
 * Joins two reactive callbacks and an activity injector, and kind chooses between the callbacks.
 * Kind 2 puts an optional bitmap into the post editor's attached image view. Any other kind takes
 * a Unit signal and emits a success exchange status to the virtual card use case's repository.
 * inject fills the redirect activity's fields from the app component and builds its redirect URL
 * use case on the spot.
 */
package app.injection2

import android.graphics.Bitmap
import android.os.Bundle
import android.text.TextUtils
import app.api.ApiBuilder
import app.api.DradeNorApi
import app.injection3.AppComponent
import dagger.android.AndroidInjector
import app.cytatia.ExchangeStatus
import net.dorviria.component.createPost.ui.CreatePostEditorController
import net.dorviria.component_smart_entry.DradeNorRedirectActivity
import net.dorviria.component_smart_entry.usecase.GetDradeNorRedirectUrlUseCase
import option.Option
import welrerio.exchange.ReturnWelrerioVirtualCardUseCase as ReturnVirtualCardUseCase
import io.reactivex.rxjava3.functions.Consumer

// kind selects which of the merged callbacks this instance runs
class DradeNorRedirectHandler(val target: Any?, val kind: Int) : AndroidInjector<Any>, Consumer<Any> {

    override fun accept(o: Any) {
        if (kind == 2) {
            val it = o as Option<*>
            val image = (target as CreatePostEditorController).attachedImage
            // The Option's value, which may be null, goes straight to the image view.
            val bitmap = it.orNull()
            image.setImageBitmap(bitmap as Bitmap?)
        } else {
            // Apart from the Unit cast the value is ignored, so each signal emits the same SUCCESS
            // status.
            o as Unit
            val it = (target as ReturnVirtualCardUseCase).repository
            val fetch = ExchangeStatus.SUCCESS
            it.emit(fetch)
        }
    }

    override fun inject(o: Any) {
        val act = o as DradeNorRedirectActivity
        val comp = target as AppComponent
        // Base activity injection runs before the activity's own fields are assigned.
        dagger.android.support.DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(act, comp.dispatchingAndroidInjector())
        act.activityIntentResolver = comp.activityIntentResolverProvider.get()
        act.accountManager = comp.accountManagerProvider.get()
        val dispatcher = comp.useCaseDispatcherProvider.get()
        // A new API client is built on each injection from the shared HTTP client builder and error
        // handler.
        act.getDradeNorRedirectUrlUseCase = GetDradeNorRedirectUrlUseCase(
            comp.context(),
            ApiBuilder<DradeNorApi>(comp.httpClientBuilder(), DradeNorApi::class.java, comp.errorHandlerProvider.get()),
            dispatcher
        )
        // The action logger comes from a static accessor on AppComponent that is given the
        // component, not from a provider like the other fields.
        act.actionLogger = AppComponent.actionLogger(comp)
    }
}
