/*
 * Bundles four unrelated callbacks behind one untyped target: setting a TextView's text from a
 * company name, mapping a value depending on type, injecting dependencies into the job description
 * editing screen, and clearing the Nikkei cookie. Each method casts target to the class it needs,
 * so calling a method on a handler built with the wrong target throws ClassCastException.
 */
package app.companydetail

import android.widget.TextView
import app.mypage.JobDescriptionEditor as EditJobDescriptionBinder
import com.fasterxml.jackson.databind.JsonNode
import app.sync.AppComponentImpl
import app.profile3.MeStatusSource as EditJobDescriptionBinderImpl
import app.card2.MeInfoRepository
import app.myprofile2.DisplayCardConditionsRepositoryImpl
import app.person.data.RealmManagerHolder
import holder.ItemHolder
import jobdescription.UpdateJobDescriptionUseCase
import app.premium.PurchaseBasic as JsonSource
import kotlin.Pair
import io.reactivex.rxjava3.functions.Action
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.functions.Function
import net.dorviria.component.myPage.ui.EditJobDescriptionActivity
import net.dorviria.domain.usecase.NikkeiUseCase

class CompanyDetailHandler(
    private val target: Any,
    private val type: Int
) : Consumer<String>, dagger.android.AndroidInjector<EditJobDescriptionActivity>, Function<Any, Any>, Action {

    override fun accept(companyName: String) {
        (target as TextView).text = companyName
    }

    /**
     * Type 2 ignores the argument and returns the holder's current item value. Any other type
     * pairs target with the value, and the value must then be a JsonNode.
     */
    override fun apply(value: Any): Any =
        when (type) {
            2 -> (target as ItemHolder).item.value
            else -> Pair((target as JsonSource), value as JsonNode)
        }

    /**
     * Fills the activity's injected fields from the component in this order: the Android injector,
     * the job description update use case, the action logger and the binder.
     */
    override fun inject(activity: EditJobDescriptionActivity) {
        val component = target as AppComponentImpl
        dagger.android.support.DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(activity, component.dispatchingAndroidInjector())
        activity.updateJobDescriptionUseCase =
            UpdateJobDescriptionUseCase(
                component.dispatcherProvider.get(),
                component.profileApiBuilder(),
                RealmManagerHolder(component.liveRealm.get())
            )
        activity.actionLogger = AppComponentImpl.actionLogger(component)
        activity.binder = EditJobDescriptionBinder(EditJobDescriptionBinderImpl(MeInfoRepository(component.cardDao.get(), DisplayCardConditionsRepositoryImpl(component.appPreferences()), component.liveRealm.get())))
    }

    /**
     * Clears the data source's stored cookie before clearing cookies through the static call.
     */
    override fun run() {
        (target as NikkeiUseCase).dataSource.nikkeiCookie = null
        NikkeiUseCase.clearCookies()
    }
}
