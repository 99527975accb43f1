/*
 * Wires a ContactFragment with its presenter and collaborators. Two scoped providers are created
 * with the injector. Each wraps a SwitchingProvider that picks what to build by an integer id.
 * inject reads them for the presenter's count source and for the contact list store handed to
 * ContactListAdapter. The row tap handler and the action navigator both wrap the holder's
 * fragment, and the presenter gets that fragment too. The remaining fields come straight from the
 * app component or from contactModule.
 */
package app.injection3

import app.account.link.SharedSortOrderUseCase
import injection.binders.ContactFragmentHolder
import app.binding.ContactListAdapter
import app.binding.FragmentPersonTapHandler
import app.binding.SectionHeaderViewBinder
import app.binding.UploadingCardViewBinder
import app.cardimage.CardImageLoader
import app.contact.ContactListState
import app.talrinor.PreferencesHolder
import contact.list.CompanyContactListStore
import contact.list.SortOrderPreference
import contact.list.UploadingPhotoList
import dagger.android.AndroidInjector
import net.dorviria.component.main.ui.main.contact.ContactFragment
import net.dorviria.component.main.ui.main.contact.FragmentCompanyPersonNavigator
import net.dorviria.component.main.ui.main.contact.SharedContactsPresenter
import app.presentation.DepartmentTitleHolderBinder
import providers.ScopedProviders
import providers.ScopedProvider
import career.model.IntegerSource
import app.userlist.ActionHolder
import app.userlist.PersonListItemBinder
import app.ui.aldanor.UserListItemBinder2

class ContactFragmentInjector(val component: AppComponent,componentProvider: ComponentProvider,val contactModule: AppActivityComponent,val contactFragmentModule: ContactFragmentHolder):AndroidInjector<Any> {
	/**
	 * Passing this lets SwitchingProvider reach the injector's contactFragmentModule. Field
	 * initializers run in the constructor, so both providers exist before any inject call.
	 */
	val firstProvider: ScopedProvider<IntegerSource> = ScopedProviders.asScoped(SwitchingProvider<IntegerSource>(this.component,this,0))
	val secondProvider: ScopedProvider<ContactListState> = ScopedProviders.asScoped(SwitchingProvider<ContactListState>(this.component,this,1))
	override fun inject(obj: Any) {
		// The injector is typed for Any, so passing anything other than a ContactFragment throws
		// ClassCastException here.
		val _contactFragmentInjector:ContactFragment=obj as ContactFragment
		val contactModule=this.contactModule
		// The fragment's injector comes from contactModule's createActivityInjector, not from the
		// app component.
		dagger.android.support.DaggerFragment_MembersInjector.injectAndroidInjector(_contactFragmentInjector,contactModule.createActivityInjector())
		val contactFragmentModule=this.contactFragmentModule
		val component=this.component
		// Two separate CardImageLoader instances are built, one for the person row binder and one
		// for the uploading card binder, and each gets its own navigation coordinator from
		// contactModule. This SortOrderPreference is also a separate instance from the one inside
		// the list store.
		_contactFragmentInjector.binder = SharedContactsPresenter(component.getAppContext(), this.firstProvider.get(), ContactListAdapter(component.getAppContext(), this.secondProvider.get(), SectionHeaderViewBinder(), PersonListItemBinder(AppComponent.personCardRepository(component), UserListItemBinder2(FragmentPersonTapHandler(contactFragmentModule.fragment, component.intentResolverProvider.get()), CardImageLoader(component.getAppContext(), contactModule.createNavigationCoordinator()), DepartmentTitleHolderBinder(), AppComponent.actionLogger(component), contactModule.createUserIconImageBinder())), UploadingCardViewBinder(CardImageLoader(component.getAppContext(), contactModule.createNavigationCoordinator())), ActionHolder(FragmentCompanyPersonNavigator(contactFragmentModule.fragment))), SortOrderPreference(component.appPreferences()), component.personPremiumStatusRepository(), component.promotionRepositoryFactory(), contactFragmentModule.fragment, AppComponent.actionLogger(component))
		_contactFragmentInjector.airshipUtil=component.airshipUtilProvider.get()
		_contactFragmentInjector.actionLogger=AppComponent.actionLogger(component)
		// The sort order use case is built over the same appPreferences that both
		// SortOrderPreference instances read.
		_contactFragmentInjector.setContactSortOrderUseCase=SharedSortOrderUseCase(component.useCaseExecutorProvider.get(), PreferencesHolder(component.appPreferences()))
		_contactFragmentInjector.setContactDisplayModeUseCase=contactModule.createSetContactDisplayModeUseCase()
		_contactFragmentInjector.intentResolver=component.intentResolverProvider.get()
		_contactFragmentInjector.premiumStatusStore=component.personPremiumStatusRepository()
	}
	// Builds the instance selected by providerId: 0 for the person count, 1 for the contact list store.
	class SwitchingProvider<T> (val component: AppComponent,val injectorOwner: ContactFragmentInjector,val providerId:Int):ScopedProvider<T> {
		/**
		 * For id 1, each call constructs a new CompanyContactListStore with its own
		 * UploadingPhotoList and SortOrderPreference.
		 */
		override fun get():T {
			return when(providerId) {
				0 -> {
					this.injectorOwner.contactFragmentModule
					// The cast to T is unchecked. Id 0 must be paired with IntegerSource, as
					// firstProvider does, or the mismatch only shows up where the value is used.
					AppComponent.personCountFactory(this.component).get()  as T
				}
				1 -> {
					val contactFragmentModuleComponent = this.injectorOwner
					val contactFragmentModule = contactFragmentModuleComponent.contactFragmentModule
					val component = this.component
					CompanyContactListStore(component.getAppContext(), component.personRepositoryProvider.get(), component.cardQueryRunnerProvider.get(), component.cardDaoProvider.get(), UploadingPhotoList(component.getAppContext(), component.photoDataStoreProvider.get()), SortOrderPreference(component.appPreferences()))  as T
				}
				else ->throw AssertionError(this.providerId)
			}
		}

	}

}
