/*
 * Plays two roles depending on what it is built with. As an RxJava Consumer, parent must be a
 * PersonMemosLoader and personId a PersonId, and accept stores the personal memos from a JSON
 * response in one database transaction. As an AndroidInjector, parent must be AppComponent and
 * personId a ProfileCardDetailComponent, and inject fills a delete-card dialog fragment. Arguments
 * meant for the other role fail with a ClassCastException.
 */
package app.injection3

import com.fasterxml.jackson.databind.JsonNode
import dagger.android.AndroidInjector
import app.image2.PersonContactUpdateUseCase
import app.memo2.PersonMemosLoader
import app.person.data.TransactionAction
import net.dorviria.component.personDetail.ui.detail.actions.PersonDetailDeleteCardDialogFragment
import net.dorviria.domain.person.PersonId
import io.reactivex.rxjava3.functions.Consumer

@Suppress("unused", "DEPRECATION", "UNCHECKED_CAST")
public class PersonDetailDeleteCardFragmentInjector(
  public val parent: Any,
  public val personId: Any,
) : AndroidInjector<Any>, Consumer<Any> {
  override fun accept(value: Any) {
    val rootNode = value as JsonNode
    val memosRepository = (parent as PersonMemosLoader).memosRepository
    // Jackson's get returns null when the response has no personal_memos field, and that null is
    // passed on to the transaction action unchanged.
    val personalMemosNode = rootNode.get("personal_memos")
    val transaction = memosRepository.databaseHelper.openWritable()
    transaction.runInTransaction(TransactionAction(memosRepository, transaction, personalMemosNode,
        personId as PersonId))
  }

  override fun inject(instance: Any) {
    injectPersonDetailDeleteCardDialogFragment(instance as
        PersonDetailDeleteCardDialogFragment)
  }

  private fun injectPersonDetailDeleteCardDialogFragment(instance:
      PersonDetailDeleteCardDialogFragment): Unit {
    // The fragment's child injector comes from the detail component held in the personId field,
    // not from AppComponent.
    dagger.android.support.DaggerDialogFragment_MembersInjector.injectAndroidInjector(instance,
        (personId as ProfileCardDetailComponent).fragmentInjector())

    val appComponent = parent as AppComponent
    instance.deleteCardUseCase = PersonContactUpdateUseCase(appComponent.dispatcherProvider.get(),
        appComponent.peopleApiBuilder(), appComponent.contactsProvider.get(),
        appComponent.personProvider.get())

    instance.airshipUtil = appComponent.airshipUtilProvider.get()
  }
}
