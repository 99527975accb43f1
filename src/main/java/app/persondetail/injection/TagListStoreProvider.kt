package app.persondetail.injection

import app.persondetail.TagListItemSource
import app.persondetail2.PersonDetailBooleanFlow
import net.dorviria.domain.person.PersonId
import tagitems.SkillTagListStore
import tagitems.SkillTagStoreAdapter
import tagitems.SkillTagStoreFactory

/**
 * Builds a SkillTagListStore for personId and wraps it in SkillTagStoreAdapter so it can be
 * exposed as TagListItemSource. The last argument comes from factory.personProfileStoreFactory.get(personId).
 */
object TagListStoreProvider {
    @JvmStatic
    fun provideTagStore(
        module: TagListModule,
        factory: SkillTagStoreFactory,
        showAllStore: PersonDetailBooleanFlow,
        personId: PersonId
    ): TagListItemSource =
        SkillTagStoreAdapter(
            SkillTagListStore(
                factory.context,
                factory.storage,
                showAllStore,
                personId,
                factory.personProfileStoreFactory.get(personId)
            )
        )
}
