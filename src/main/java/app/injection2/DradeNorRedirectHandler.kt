package app.injection2

import android.graphics.Bitmap
import android.os.Bundle
import android.text.TextUtils
import api.ApiClient
import app.api.DradeNorApi
import app.injection3.AppComponent
import dagger.android.AndroidInjector
import app.cytatia.ExchangeStatus
import app.injection2.hb_2
import app.injection2.nb_2
import app.injection2.va_2
import app.injection2.y4_2
import net.dorviria.component.createPost.ui.CreatePostEditorController
import net.dorviria.component_smart_entry.DradeNorRedirectActivity
import net.dorviria.component_smart_entry.usecase.GetDradeNorRedirectUrlUseCase
import option.Option
import virtualcard.ReturnVirtualCardUseCase

// kind selects which of the merged callbacks this instance runs
class DradeNorRedirectHandler(val target: Any?, val kind: Int) : nb_2, AndroidInjector<Any>, mc.e_2<Any> {
    /**
     * A non-empty event is posted through k().v(...). A null or empty event is only logged, and
     * nothing happens when w is null.
     */
    override fun a(event: String?, name: String?, bundle: Bundle?) {
        if (!TextUtils.isEmpty(event)) {
            (target as va_2).k().v(hb_2(this, event, name, bundle))
        } else {
            val service = (target as va_2).w
            if (service != null) {
                val logger = service.t
                y4_2.g(logger)
                logger.q.a(name, "AppId not known when logging event")
            }
        }
    }

    override fun accept(o: Any) {
        // Kind 2 shows the optional bitmap. Every other kind marks the card exchange as SUCCESS.
        if (kind == 2) {
            val it = o as Option<*>
            val image = (target as CreatePostEditorController).attachedImage
            // An empty Option gives null here, and setImageBitmap(null) clears the image.
            val bitmap = it.orNull()
            image.setImageBitmap(bitmap as Bitmap?)
        } else {
            o as Unit
            val it = (target as ReturnVirtualCardUseCase).statusNotifier
            val fetch = ExchangeStatus.SUCCESS
            it.update(fetch)
        }
    }

    override fun inject(o: Any) {
        val act = o as DradeNorRedirectActivity
        val comp = target as AppComponent
        dagger.android.support.DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(act, comp.dispatchingAndroidInjector())
        act.activityIntentResolver = comp.activityIntentResolverProvider.get()
        act.accountManager = comp.accountManagerProvider.get()
        val dispatcher = comp.useCaseDispatcherProvider.get()
        // A new API client is built on each injection from the shared HTTP client builder and API
        // config.
        act.getDradeNorRedirectUrlUseCase = GetDradeNorRedirectUrlUseCase(
            comp.context(),
            ApiClient<DradeNorApi>(comp.httpClientBuilder(), DradeNorApi::class.java, comp.apiConfigProvider.get()),
            dispatcher
        )
        // The action logger comes from the component's static helper, not from a provider.
        act.actionLogger = AppComponent.actionLogger(comp)
    }
}
