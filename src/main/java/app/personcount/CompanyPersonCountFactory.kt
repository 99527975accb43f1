package app.personcount

import app.db.CardDao
import app.db.PersonRepository
import app.db.SQLiteLabel
import app.keystore.StoreGetter
import net.dorviria.datasource.sqlite.PhotoDataStore
import net.dorviria.domain.label.LabelId

internal class CompanyPersonCountFactory(
        private val personDao: PersonRepository,
        cardDao: CardDao,
        private val photoDataDao: PhotoDataStore
) : StoreGetter<String, PersonCountHolder> {

    override fun get(companyName: String): PersonCountHolder {
        // The name goes into the label as it is: PersonRepository's filter clause quotes it.
        val label = SQLiteLabel(LabelId.RESERVED_ID_NEG8, companyName)
        return PersonCountHolder(personDao, photoDataDao, label)
    }
}
