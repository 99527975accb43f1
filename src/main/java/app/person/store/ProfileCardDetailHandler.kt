package app.person.store

import android.view.View
import android.widget.TextView
import app.card.CytaTiaInfo
import app.card.company.CompanyInfo
import app.card.image.CardImageSize
import enums.CardSide
import enums.ImageFilter
import app.company.CompanyConnectionSettingSelectorViewModel
import app.injection3.AppComponent
import app.background.HomeTabChangeUseCase as HomeTabChangeUseCaseImpl
import app.jobchange.JobChangeIntentionStatusStoreImpl
import app.persondetail.CardDetailItem
import app.util.DateConverter
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.functions.Function
import net.dorviria.R
import net.dorviria.component.main.ui.main.dialog.JobChangeIntentionCompleteDialogFragment
import net.dorviria.datasource.realm.entity.RealmPerson
import net.dorviria.domain.card.CardId
import net.dorviria.domain.card.CardImageSource

/**
 * One callback class whose role is chosen by the interface method called and by type. target is
 * cast to whatever that role needs, so a mismatched pairing throws ClassCastException.
 */
class ProfileCardDetailHandler(
    private val target: Any,
    private val type: Int
) : Function<Any, Any>, dagger.android.AndroidInjector<Any>, Consumer<Any> {

    override fun accept(value: Any) {
        // Type 3 pushes a company name into the view model. Any other type expects an Int and
        // shows it in the count_of_companies view.
        when (type) {
            3 -> {
                val companyName = value as String
                (target as CompanyConnectionSettingSelectorViewModel).bindingCompanyName.m(companyName)
            }
            else -> {
                val count = value as Int
                (target as View).findViewById<TextView>(R.id.count_of_companies)
                    .text = count.toString()
            }
        }
    }

    /**
     * The argument is ignored; items are built from the first Realm result. Returns an empty list
     * when there is no result.
     */
    override fun apply(value: Any): Any {
        val store = target as CardListStore
        val cards = store.realmResults?.firstOrNull()?.cards ?: return emptyList<CardDetailItem>()
        return cards.mapIndexed { _, card ->
            val isImageVisible = store.realmResults?.firstOrNull()?.imageVisible ?: false
            val cardId = CardId(card.cardId)
            val personId = store.personId
            val isMyProfile = store.isMyProfile
            // Your own profile uses its own image source. For others, the alternate source is used
            // only when the person flag is set.
            val source = if (isMyProfile) {
                CardImageSource.Own(personId, store.cardImageParamProvider.get())
            } else {
                val person = store.realmResults?.let { it.firstOrNull() as RealmPerson? }
                if (person != null && person.usesAlternateImage) {
                    CardImageSource.Alternate(personId)
                } else {
                    CardImageSource.Default(personId)
                }
            }
            // Only another person's card whose image is not visible is blurred.
            val filter = when {
                isMyProfile -> ImageFilter.NONE
                isImageVisible -> ImageFilter.NONE
                else -> ImageFilter.BLUR
            }
            val isHighlighted = store.highlightedCards.any { cardId.value == it.cardId }
            val smallUrl = source.imageUrl(cardId, size = CardImageSize.SMALL, filter = filter)
            val title = card.title
            val exchangeInfo = CytaTiaInfo(
                DateConverter.convert(card.firstDate),
                DateConverter.convert(card.lastDate),
                isHighlighted
            )
            val company = CompanyInfo(card.companyName, card.departmentName)
            val largeSize = CardImageSize.LARGE
            val largeUrl = source.imageUrl(cardId, size = largeSize, filter = filter)
            // The back image reuses the large size and the same filter as the front.
            val backUrl = source.imageUrl(cardId, CardSide.BACK, largeSize, filter, false)
            CardDetailItem.Card(cardId, title, exchangeInfo, company, smallUrl, largeUrl, backUrl)
        }
    }

    /**
     * Injects the dialog through the dispatching injector before assigning its fields. target must
     * be an AppComponent.
     */
    override fun inject(instance: Any) {
        val dialog = instance as JobChangeIntentionCompleteDialogFragment
        val appComponent = target as AppComponent
        dagger.android.support.DaggerDialogFragment_MembersInjector.injectAndroidInjector(dialog, appComponent.dispatchingAndroidInjector())
        dialog.activityIntentResolver = appComponent.activityIntentResolverProvider.get()
        dialog.homeTabChangeUseCase = HomeTabChangeUseCaseImpl(
            appComponent.useCaseExecutor.get(),
            appComponent.homeTabChangeRepository.get()
        )
        dialog.actionLogger = AppComponent.actionLogger(appComponent)
        dialog.jobChangeIntentionStatusStore =
            JobChangeIntentionStatusStoreImpl(appComponent.jobChangeIntentionStatusRepositoryProvider.get())
    }
}
