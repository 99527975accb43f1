package app.personcount

import app.db.CardDao
import app.db.PersonRepository
import app.db.SQLiteLabel
import career.model.ResultProvider
import net.dorviria.datasource.sqlite.PhotoDataStore
import net.dorviria.domain.label.LabelId

class DefaultPersonCountFactory(
        private val personDao: PersonRepository,
        cardDao: CardDao,
        private val photoDataDao: PhotoDataStore
) : ResultProvider {

    /**
     * Each call returns a new holder with empty caches, counting under LabelId.RESERVED_ID_NEG2 (all cards).
     */
    override fun get(): PersonCountHolder {
        val label = SQLiteLabel(LabelId.RESERVED_ID_NEG2, "")
        return PersonCountHolder(personDao, photoDataDao, label)
    }
}
