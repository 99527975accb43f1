/*
 * Builds the scanned card detail screen's adapter, delete use case and image binder from two
 * values the activity already holds, fenbeRaId and cardScanType. Those values must therefore be
 * set before inject runs. One card status store and one promotion item store are built first.
 * Whichever item store the id's subtype selects then shares them, and the same choice picks the
 * image source the image binder reads.
 */
package app.injection3

import app.card3.FenbeRaImagesSource
import app.card3.ScanItemFlow
import app.cardimage.CardImageLoader
import app.cardscan.photo.BrileToStore
import app.cardscan.photo.FenbeRaStatusStore
import app.cardscan.photo.OcrImageStore
import app.cardscan.photo.PhotoCardItemList
import app.cardscan.photo.PhotoImageState
import app.cardscan.photo.PromotionMessageItemStore
import app.cardscan.photo.PromotionStatusMapper
import app.fenbera.FenbeRaImageBinder
import app.image2.FenbeRaUpdateUseCase
import app.image2.ScanOcrResultUseCase
import app.image2.ShouldInviteUpdateUseCase
import app.photo.PhotoDataList
import app.presentation.ProfileIconBinder
import app.realm3.FriendCardScanRealm
import cardcapture.CardScanActionLogger
import dagger.android.AndroidInjector
import dagger.android.support.DaggerAppCompatActivity_MembersInjector
import javax.inject.Provider
import net.dorviria.component.upload_card.ui.fenbeRa.FenbeRaDetailActivity
import net.dorviria.component.upload_card.ui.fenbeRa.FenbeRaDetailItemAdapter
import net.dorviria.domain.friendCardScan.OcrId
import net.dorviria.domain.friendCardScan.PhotoId
import uploadcard.injection.FenbeRaDetailActivityInjector
import uploadcard.injection.FenbeRaDetailActivityModule

/**
 * Injects the scanned card's detail screen. The card is read from the scan store that holds its
 * id: an OCR scan from Realm, a photo from the local photo table.
 */
class FenbeRaDetailInjector(
    @JvmField val component: AppComponent,
    @JvmField val module: FenbeRaDetailActivityModule,
) : AndroidInjector<FenbeRaDetailActivity> {

    override fun inject(instance: FenbeRaDetailActivity) {
        val c = component
        DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, c.createDispatchingActivityInjector())
        // Both values are read from the activity itself at this point. Every store built below is
        // keyed on this fenbeRaId.
        val fenbeRaId = instance.fenbeRaId
        val cardScanType = instance.cardScanType
        // One premium status store goes to both the card status store and the promotion item
        // store, so they judge premium state from the same object.
        val premiumStatusStore = c.personPremiumStatusRepository()
        val cardStatusStore = FenbeRaStatusStore(c.personRepositoryProvider.get(), PromotionStatusMapper, premiumStatusStore, fenbeRaId)
        val promotionItemStore = PromotionMessageItemStore(c.promotionRepositoryFactory(), premiumStatusStore, cardStatusStore)
        val photoDataStore = c.photoDataStoreProvider.get()
        val store: ScanItemFlow
        val images: FenbeRaImagesSource
        // The when has no else branch, yet store and images are both read after it. Kotlin allows
        // that only if OcrId and PhotoId cover every possible type of fenbeRaId. For example, an
        // OcrId gets both its items and its images from the live realm, while a PhotoId gets both
        // from the photo data store.
        when (fenbeRaId) {
            is OcrId -> {
                store = BrileToStore(fenbeRaId, c.liveRealm.get(), cardStatusStore, promotionItemStore)
                images = OcrImageStore(fenbeRaId, c.liveRealm.get())
            }
            is PhotoId -> {
                // The item list and the image state each get their own friend list built from the
                // same photo data store.
                store = PhotoCardItemList(fenbeRaId, photoDataStore, PhotoDataList.createFriendList(photoDataStore), cardStatusStore, promotionItemStore)
                images = PhotoImageState(fenbeRaId, photoDataStore, PhotoDataList.createFriendList(photoDataStore))
            }
        }
        // The activity is passed as both the first and third argument. fenbeRaStatus is read from
        // the activity at this moment, and the action logger is tagged with cardScanType.
        instance.adapter = FenbeRaDetailItemAdapter(
            instance,
            store,
            instance,
            instance.fenbeRaStatus,
            cardScanType,
            CardScanActionLogger(AppComponent.actionLogger(c), cardScanType),
            ProfileIconBinder(c.imageLoader(), c.profileIconCacheFlowSource())
        )
        // scanRealm is a Provider, so ShouldInviteUpdateUseCase can get a FriendCardScanRealm
        // whenever it needs one. Each get() builds a new FriendCardScanRealm over whatever the
        // live realm is at that call.
        val scanRealm = Provider { FriendCardScanRealm(c.liveRealm.get()) }
        // The outer delete use case takes one FriendCardScanRealm now. The nested update use case
        // is instead handed providers, which it reads when it runs.
        instance.deleteFenbeRaUseCase = ScanOcrResultUseCase(
            c.useCaseExecutor.get(),
            scanRealm.get(),
            photoDataStore,
            FenbeRaUpdateUseCase(
                c.useCaseExecutor.get(),
                c.quickFenbeRaSourceProvider,
                ShouldInviteUpdateUseCase(c.useCaseExecutor.get(), scanRealm, c.photoDataStoreProvider, cardScanType),
                c.photoDataStoreProvider,
                c.settingStatusRepository()
            )
        )
        instance.activityIntentResolver = c.activityIntentResolverProvider.get()
        // The image binder reads from images, the source chosen by the id's subtype above.
        instance.cardImagesBinder = FenbeRaImageBinder(CardImageLoader(c.getAppContext(), c.imageLoader()), images)
    }
}

/** The injector factory of the scanned card's detail screen, over the app component. */
class FenbeRaDetailActivitySubcomponentFactory(@JvmField val component: AppComponent) : FenbeRaDetailActivityInjector()
