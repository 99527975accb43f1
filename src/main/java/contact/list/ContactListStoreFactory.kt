/*
 * Creates contact list stores for a company name and passes the shared context and data access
 * objects through to each one.
 */
package contact.list

import android.content.Context
import app.db.CardDao
import app.db.CardQueryRunner
import app.db.PersonRepository
import app.keystore.StoreGetter

class ContactListStoreFactory(
        private val context: Context,
        private val cardDao: CardDao,
        private val contactDao: CardQueryRunner,
        private val personDao: PersonRepository
) : StoreGetter<String, ContactListStore> {
    /**
     * Each call builds a new store with its own subscriptions and cached rows; nothing is reused
     * between calls.
     */
    override operator fun get(companyName: String): ContactListStore =
            ContactListStore(
                    context = context,
                    cardDao = cardDao,
                    personDao = personDao,
                    contactDao = contactDao,
                    companyName = companyName
            )
}
