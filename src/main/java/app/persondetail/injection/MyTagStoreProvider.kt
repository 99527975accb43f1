/*
 * Builds a PersonTagItemsStore for one person and returns it as a TagListItemSource, taking the
 * context, the person, label and labelling DAOs and the person id checker from
 * PersonTagDependencies.
 */
package app.persondetail.injection

import app.persondetail.TagListItemSource
import app.persondetail2.PersonDetailBooleanFlow
import net.dorviria.domain.person.PersonId
import tagitems.PersonTagDependencies
import tagitems.PersonTagItemsStore

object MyTagStoreProvider {
    /**
     * showAllStore and personId go into the store as they are; the order of the arguments follows
     * the PersonTagItemsStore constructor.
     */
    @JvmStatic
    fun provideMyTagStore(
        module: MyTagModule,
        factory: PersonTagDependencies,
        showAllStore: PersonDetailBooleanFlow,
        personId: PersonId
    ): TagListItemSource =
        PersonTagItemsStore(
            factory.context,
            factory.personDao,
            factory.labelDao,
            factory.labellingDao,
            showAllStore,
            personId,
            factory.personIdChecker
        )
}
