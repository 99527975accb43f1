package app.chat.wiring

import android.content.Context
import app.api.BytesResponse
import app.di.AppComponent
import app.mail.MailUpdater
import app.payload.ByteArrayPayload
import dagger.android.AndroidInjector
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.functions.Function
import net.dorviria.component.myPage.ui.settings.MailSettingsFragment
import net.dorviria.domain.company.CompanyId
import option.NoneOption
import option.Option
import option.SomeOption

/**
 * One object plays four roles, and each role casts owner to a different type. Only the role
 * matching what owner holds can run without a ClassCastException.
 */
class MailSettingsInjector(private var owner: Any? = null) :
    Function<Option<CompanyId>, Single<Unit>>, Consumer<BytesResponse>, AndroidInjector<MailSettingsFragment> {
    override fun inject(instance: MailSettingsFragment) {
        val component = owner as AppComponent
        dagger.android.support.DaggerFragment_MembersInjector.injectAndroidInjector(instance, component.createDispatchingActivityInjector())
        instance.accountManager = component.accountManagerProvider.get()
        instance.environmentConfiguration = component.environmentConfigurationProvider.get()
    }

    override fun accept(t: BytesResponse) {
        (owner as MailUpdater).localFriendCardProcessor.updateMail(ByteArrayPayload(t.bytes.toTypedArray()))
    }

    /**
     * Only a present company id triggers a company load. NoneOption completes at once with Unit,
     * so the chain still emits.
     */
    override fun apply(t: Option<CompanyId>): Single<Unit> {
        return when (t) {
            is SomeOption -> (owner as LoadPersonCompanyUseCase).loadCompanyUseCase.buildSingle(t.value)
            is NoneOption -> Single.just(Unit)
        }
    }

    // Assembles the component graph from the context held in owner.
    fun build(): u0.k_2 {
        // A non-null owner that is not a Context throws ClassCastException. Only a null owner
        // reaches the IllegalStateException.
        val context = owner as Context?
            ?: throw IllegalStateException(Context::class.java.canonicalName + " must be set")
        val component = u0.k_2()
        component.d = w0.a_2.a(u0.n_2.a_2.a)
        val instanceFactory = w0.c_2(context)
        component.e = instanceFactory

        val creationFactory = v0.j_2(instanceFactory)
        component.i = w0.a_2.a(v0.l_2(instanceFactory, creationFactory))

        // Each step reads component fields set above it, such as e and i. Moving a step earlier
        // would pass their unset values.
        component.o = b1.z_2(component.e)
        val nameProvider = w0.a_2.a(b1.f(component.e))
        component.p = nameProvider
        val storeProvider = w0.a_2.a(b1.q_2(component.o, nameProvider))
        component.q = storeProvider

        val config = z0.f()
        val workScheduler = z0.g_2(component.e, storeProvider, config)
        val executorProvider = component.d
        val registryProvider = component.i

        // The same storeProvider fills several argument slots here and in the two calls below. It
        // is one shared instance, not separate copies.
        val scheduler = z0.d(executorProvider, registryProvider, workScheduler, storeProvider, storeProvider)
        val uploader = a1.s_2(
            component.e, registryProvider, storeProvider, workScheduler, executorProvider, storeProvider, storeProvider,
        )
        val initializer = a1.w_2(executorProvider, storeProvider, workScheduler, storeProvider)
        component.r = w0.a_2.a(u0.w_2(scheduler, uploader, initializer))

        return component
    }
}
