package app.personcount

import android.database.DatabaseUtils
import android.text.TextUtils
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
        // sqlEscapeString quotes the name and doubles inner quotes, e.g. O'Neil becomes 'O''Neil';
        // an empty name stays an unquoted empty string.
        val sqlCompanyName = if (TextUtils.isEmpty(companyName)) "" else DatabaseUtils.sqlEscapeString(companyName)

        val label = SQLiteLabel(LabelId.RESERVED_ID_NEG8, sqlCompanyName!!)
        return PersonCountHolder(personDao, photoDataDao, label)
    }
}
