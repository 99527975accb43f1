/*
 * Serves two roles from one untyped target. As a Consumer it saves a fetched news list through a
 * NewsRepository. As an AndroidInjector it fills a CsvDownloadNonPremiumFragment's dependencies
 * from an AppComponent. Each method casts the target, so callers must pass the object that matches
 * the role they use, or a ClassCastException follows.
 */
package app.news

import app.injection3.AppComponent
import dagger.android.AndroidInjector
import dagger.android.support.DaggerFragment_MembersInjector
import io.reactivex.rxjava3.functions.Consumer
import net.dorviria.datasource.realm.entity.RealmNewsItem
import net.dorviria.ui.settings.csvDownload.CsvDownloadNonPremiumFragment
import promotion.PromotionRepositoryFactory

class NewsListConsumerInjector : Consumer<List<RealmNewsItem>>, AndroidInjector<Any> {
    override fun accept(list: List<RealmNewsItem>) {
        val repository = target as NewsRepository
        // In mode 0, NewsRealmAction deletes every stored news item and then writes this list, all
        // in one transaction.
        repository.realmManager.executeTransaction(NewsRealmAction(list, 0))
    }

    override fun inject(instance: Any) {
        val fragment = instance as CsvDownloadNonPremiumFragment
        val component = target as AppComponent
        DaggerFragment_MembersInjector.injectAndroidInjector(fragment, component.dispatchingAndroidInjector())
        fragment.actionLogger = AppComponent.actionLogger(component)
        // Each injection builds a fresh PromotionRepositoryFactory around the LiveRealm taken from
        // the component's provider.
        fragment.premiumPromotionStoreFactory = PromotionRepositoryFactory(component.liveRealmProvider.get())
        fragment.intentResolver = component.intentResolverProvider.get()
    }

    val target: Any

    constructor(target: Any) {
        this.target = target
    }
}
