package tagitems

import android.content.Context
import app.galrilia.SkillTaggingsStorage
import person.profile.PersonDetailFactory

/**
 * Holds the dependencies needed to build skill tag stores.
 */
class SkillTagStoreFactory(
    private val context: Context,
    private val storage: SkillTaggingsStorage,
    private val personProfileStoreFactory: PersonDetailFactory
)
