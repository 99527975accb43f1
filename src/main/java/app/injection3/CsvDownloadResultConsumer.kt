/*
 * One class plays two roles, chosen by what holder is. As a Consumer2 it converts a list of team
 * search results into TeamSearchResultListItem objects and passes the batch to the use case's
 * repository. As an AndroidInjector it fills a CsvDownloadCreateFragment with CSV use cases and
 * stores built from the app component. Each method casts holder to the type its role needs, so
 * calling the other role's method throws ClassCastException.
 */
package app.injection3

import csv.CsvCardCountSync
import csv.CsvCreateStatusSync
import csv.CsvDownloadFlow
import csv.CsvDownloadUrlSync
import dagger.android.AndroidInjector
import functions.Consumer2
import json.parseDateOrThrow
import net.dorviria.domain.person.PersonId
import net.dorviria.ui.settings.csvDownload.CsvDownloadCreateFragment
import retrofit.model.TeamNetworkSearchResultItem
import enums.UserRelation
import app.recommendation.RecommendationCache as TeamSearchResultRepository
import app.search.section.TeamSearchResultListItem
import app.cache.EightTeamSearchUseCase

// The holder is the team search use case when used as a consumer and the app component when used as an injector.
class CsvDownloadResultConsumer(val holder: Any) :
    Consumer2<Any>, AndroidInjector<Any> {
    /**
     * The list's type allows nulls, but each item, its sharedPerson and its latestContactedPerson
     * are dereferenced with `!!`. Any null aborts the whole batch before addRecommendations runs.
     */
    override fun accept(obj: Any) {
        val source: List<TeamNetworkSearchResultItem?> =
            obj as List<TeamNetworkSearchResultItem?>
        val eightTeamSearchUseCase =
            holder as EightTeamSearchUseCase
        val teamSearchResultRepository: TeamSearchResultRepository =
            eightTeamSearchUseCase.teamSearchResultRepository
        // Presized to the source size because exactly one list item is added per source item.
        val destination: ArrayList<TeamSearchResultListItem> = ArrayList<TeamSearchResultListItem>(
            source.size
        )
        for (item in source) {
            val data = item!!.sharedPerson
            // Missing text fields become empty strings, not null. isLinked is true only when
            // linked equals 1. Null, 0 or any other number gives false; for example, linked = 2
            // yields false.
            val sharedPerson: TeamSearchResultListItem.SharedPerson =
                TeamSearchResultListItem.SharedPerson(
                    company = data!!.company ?: "",
                    department = data.department ?: "",
                    title = data.title ?: "",
                    name = data.name ?: "",
                    photoUrl = data.photoUrl ?: "",
                    personId = PersonId(data.personId),
                    personKind = UserRelation.of(data.kind),
                    isLinked = data.linked != null && (data.linked == 1)

                )
            // If parseDateOrThrow throws for latestContactedAt, the loop stops and nothing from
            // the batch is stored.
            destination.add(
                TeamSearchResultListItem(
                    sharedPerson,
                    item.latestContactedPerson!!.name ?: "",
                    parseDateOrThrow(
                        item.latestContactedAt
                    )
                )
            )
        }
        // Items reach the repository only after all of them are converted, in a single call.
        teamSearchResultRepository.addRecommendations(destination)
    }
    override fun inject(obj: Any) {
        val fragment: CsvDownloadCreateFragment =
            obj as CsvDownloadCreateFragment
        val appComponent: AppComponent=
            this.holder as AppComponent
        dagger.android.support.DaggerFragment_MembersInjector.injectAndroidInjector(fragment, appComponent.createDispatchingActivityInjector())
        // CsvDownloadFlow gets its own CsvCreateStatusSync and CsvDownloadUrlSync. The status sync
        // assigned on the next line is a separate instance built with the same arguments. Each API
        // builder comes from its own createApiBuilder call.
        fragment.createCsvUseCase=CsvDownloadFlow(appComponent.useCaseExecutorProvider.get(), AppComponent.createApiBuilder(appComponent), CsvCreateStatusSync(appComponent.appPreferences(), AppComponent.createApiBuilder(appComponent), appComponent.useCaseExecutorProvider.get()), CsvDownloadUrlSync(appComponent.appPreferences(), AppComponent.createApiBuilder(appComponent), appComponent.useCaseExecutorProvider.get()))
        fragment.loadCsvCreateStatusUseCase=CsvCreateStatusSync(appComponent.appPreferences(), AppComponent.createApiBuilder(appComponent), appComponent.useCaseExecutorProvider.get())
        fragment.csvDownloadStatusStore=appComponent.csvDownloadStatusStoreProvider.get()
        fragment.loadCsvDownloadableCountUseCase=CsvCardCountSync(appComponent.appPreferences(), AppComponent.createApiBuilder(appComponent), appComponent.useCaseExecutorProvider.get())
        fragment.csvDownloadableCountStore=appComponent.csvDownloadableCountStoreProvider.get()
        fragment.useCaseDispatcher=appComponent.useCaseExecutorProvider.get()
        fragment.actionLogger=AppComponent.actionLogger(appComponent)
    }
}
