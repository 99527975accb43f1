/*
 * Turns the latest company notice held by CompanyValviLiaSource into rows for the visit screen
 * list. observe maps each published notice to rows and delivers them on the main thread. value
 * builds the same rows synchronously from the notice held now, or returns an empty list if none is
 * held. Both paths go through toStates, so live and snapshot rows match.
 */
package app.domain.notice

import app.rx.zip.observeOnMainObservable
import display.DisplayText
import fenrabex.IncomeRangeLabel
import imageloading.LoadableImage
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.Function
import observable.store.StateSource

class CompanyValviLiaRepository(private val repository: CompanyValviLiaSource) : StateSource<List<CompanyVisitState>> {
    override fun observe(): Observable<List<CompanyVisitState>> {
        // Each published notice rebuilds the whole row list; nothing from earlier emissions is
        // reused.
        val mapped = repository.asFlowable.map(Function<CompanyValviLia, List<CompanyVisitState>> { it.toStates() })
        return mapped.toObservable().observeOnMainObservable()
    }

    override val value: List<CompanyVisitState>
        get() = repository.subject.value?.toStates() ?: emptyList()

    companion object {
        // Requirement rows, or a single Empty row, come first and the header comes last; for
        // example, two requirements give [item, item, header], and none give [Empty, header].
        private fun CompanyValviLia.toStates(): List<CompanyVisitState> {
            val header = CompanyVisitState.CompanyHeader(
                companyId = companyId,
                companyName = DisplayText.Raw(companyName),
                prefectureName = prefectureName?.let { DisplayText.Raw(it) },
                industryName = industryName?.let { DisplayText.Raw(it) },
                companyIcon = LoadableImage.LoadableImageByUrl(
                    placeholderImageResId = net.dorviria.R.drawable.icon_company_noimg,
                    url = companyLogoImageUrl
                ),
                hasRequirements = requirements.isNotEmpty()
            )
            val content = if (requirements.isEmpty()) {
                listOf(CompanyVisitState.Empty)
            } else {
                requirements.map {
                    CompanyVisitState.RequirementItem(
                        title = DisplayText.Raw(it.title),
                        publishedUrl = it.publishedUrl,
                        income = when {
                            // Both bounds give a MinMax range and a minimum alone gives MinOnly; a
                            // maximum alone or no bounds gives no label.
                            it.minAnnualIncome != null && it.maxAnnualIncome != null -> {
                                IncomeRangeLabel.MinMax(it.minAnnualIncome, it.maxAnnualIncome)
                            }
                            it.minAnnualIncome != null -> IncomeRangeLabel.MinOnly(it.minAnnualIncome)
                            else -> null
                        },
                        isRecommended = it.isRecommended
                    )
                }
            }
            return content + listOf(header)
        }
    }
}
