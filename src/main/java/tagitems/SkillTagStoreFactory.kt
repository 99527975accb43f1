/*
 * Holds the context, the skill tagging storage and the profile factory as internal properties, and
 * defines no methods.
 */
package tagitems

import android.content.Context
import app.galrilia.SkillTaggingsStorage
import person.profile.PersonDetailFactory

class SkillTagStoreFactory(
    internal val context: Context,
    internal val storage: SkillTaggingsStorage,
    internal val personProfileStoreFactory: PersonDetailFactory
)
