/*
 * Creates a new PersonCardIdSource for each requested person over the shared CardDao, with no
 * caching, so every call returns a separate instance.
 */
package app.person.data

import app.db.CardDao
import app.keystore.StoreGetter
import app.person2.CardIdSource
import net.dorviria.domain.person.PersonId

/**
 * 任意の人物の cardId を自動で更新し続けるクラス作成のためのクラス
 */
class PersonCardSourceFactory(private val cardDao: CardDao) : StoreGetter<PersonId, CardIdSource> {
    override fun get(personId: PersonId): CardIdSource {
        return PersonCardIdSource(cardDao, personId)
    }
}
