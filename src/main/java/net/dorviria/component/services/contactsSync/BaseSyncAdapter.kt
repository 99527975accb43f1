/*
 * onPerformSync reads the request's sync type from the extras and takes one of three paths: wipe
 * every raw contact of the account, rewrite one person, or wipe and rewrite everyone. For each
 * person written, the old raw contact with the same SOURCE_ID is deleted first, and
 * insertOperations then builds the insert batch that provider.applyBatch runs. Every contacts URI
 * goes through asSyncAdapter, which scopes it to the account and marks the caller as a sync
 * adapter.
 */
package net.dorviria.component.services.contactsSync

import android.accounts.Account
import android.content.AbstractThreadedSyncAdapter
import android.content.ContentProviderClient
import android.content.ContentProviderOperation
import android.content.Context
import android.content.SyncResult
import android.net.Uri
import android.os.Bundle
import android.provider.ContactsContract
import app.cardimage.UserStatusChecker
import app.db.PersonRepository
import app.db.SQLitePerson
import intents.FeatureProvider
import net.dorviria.datasource.account.EightNewAccountManager

/**
 * The contacts sync's sync adapter: it writes the user's contacts into the phone's address book
 * under the account, one raw contact per person keyed by its person id, and removes them
 * again. The sync is a premium feature, so for anyone else it only removes what it wrote.
 */
class BaseSyncAdapter(
    context: Context,
    private val personRepository: PersonRepository,
    private val accountManager: EightNewAccountManager,
    private val userStatusChecker: UserStatusChecker,
    featureProvider: FeatureProvider,
) : AbstractThreadedSyncAdapter(context, true) {

    override fun onPerformSync(
        account: Account,
        extras: Bundle,
        authority: String,
        provider: ContentProviderClient,
        syncResult: SyncResult
    ) {
        // Only the account the app signed in with holds synced contacts.
        if (accountManager.account != account) return
        // A request without a sync type is treated as a full sync.
        val type = extras.getInt(PARAM_SYNC_TYPE, ContactsSyncService.SyncType.SYNC_ALL.type)
        if (type == ContactsSyncService.SyncType.DELETE_ALL.type || !userStatusChecker.isActive()) {
            // There is no selection, and the URI is scoped to this account, so every raw contact
            // of the account goes. Because the caller is flagged as a sync adapter, the contacts
            // provider removes the rows instead of only marking them deleted.
            provider.delete(rawContactsUri(account), null, null)
            return
        }
        val persons = if (type == ContactsSyncService.SyncType.SYNC_SINGLE.type) {
            // An absent id reads as 0. If no person is found, the list is empty and nothing is
            // written or deleted for it.
            listOfNotNull(personRepository.loadPerson(extras.getLong(PARAM_PERSON_ID), false))
        } else {
            // Clearing first means people no longer in the repository do not linger in the address
            // book.
            provider.delete(rawContactsUri(account), null, null)
            personRepository.loadAll(null)
        }
        // Deleting by SOURCE_ID before inserting keeps one raw contact per person when a single
        // person is synced again; after the full wipe it finds nothing.
        persons.forEach { person ->
            provider.delete(
                rawContactsUri(account),
                "${ContactsContract.RawContacts.SOURCE_ID}=?",
                arrayOf(person.personId.toString())
            )
            // There is one batch per person, so every back reference in it points at that person's
            // raw contact.
            provider.applyBatch(insertOperations(account, person))
            // Counts persons written, not data rows.
            syncResult.stats.numInserts++
        }
    }

    /**
     * Index 0 of the list is the raw contact insert, and every data row takes that result's id as
     * RAW_CONTACT_ID. A card with a work phone and an email but no other optional field gives five
     * operations: raw contact, name, organization, phone and email.
     */
    private fun insertOperations(account: Account, person: SQLitePerson): ArrayList<ContentProviderOperation> {
        val card = person.firstCard
        val operations = arrayListOf(
            ContentProviderOperation.newInsert(rawContactsUri(account))
                .withValue(ContactsContract.RawContacts.ACCOUNT_NAME, account.name)
                .withValue(ContactsContract.RawContacts.ACCOUNT_TYPE, account.type)
                .withValue(ContactsContract.RawContacts.SOURCE_ID, person.personId.toString())
                .build()
        )
        // Appends a Data insert, so the raw contact must already be at index 0 when this is
        // called.
        fun data(mimeType: String, vararg values: Pair<String, Any>) {
            operations += ContentProviderOperation.newInsert(asSyncAdapter(ContactsContract.Data.CONTENT_URI, account))
                .withValueBackReference(ContactsContract.Data.RAW_CONTACT_ID, 0)
                .withValue(ContactsContract.Data.MIMETYPE, mimeType)
                .apply { values.forEach { (key, value) -> withValue(key, value) } }
                .build()
        }
        // Name and organization rows are written for every card, even when their fields are empty.
        data(
            ContactsContract.CommonDataKinds.StructuredName.CONTENT_ITEM_TYPE,
            ContactsContract.CommonDataKinds.StructuredName.DISPLAY_NAME to card.fullName,
            ContactsContract.CommonDataKinds.StructuredName.PHONETIC_NAME to card.fullNameReading
        )
        data(
            ContactsContract.CommonDataKinds.Organization.CONTENT_ITEM_TYPE,
            ContactsContract.CommonDataKinds.Organization.COMPANY to card.companyName,
            ContactsContract.CommonDataKinds.Organization.DEPARTMENT to card.department,
            ContactsContract.CommonDataKinds.Organization.TITLE to card.title
        )
        // Empty fields of the card get no row.
        listOf(
            ContactsContract.CommonDataKinds.Phone.TYPE_WORK to card.companyPhoneNumber,
            ContactsContract.CommonDataKinds.Phone.TYPE_MOBILE to card.mobilePhoneNumber,
            ContactsContract.CommonDataKinds.Phone.TYPE_FAX_WORK to card.companyFaxNumber
        ).filter { it.second.isNotEmpty() }.forEach { (phoneType, number) ->
            data(
                ContactsContract.CommonDataKinds.Phone.CONTENT_ITEM_TYPE,
                ContactsContract.CommonDataKinds.Phone.NUMBER to number,
                ContactsContract.CommonDataKinds.Phone.TYPE to phoneType
            )
        }
        if (card.email.isNotEmpty()) {
            data(
                ContactsContract.CommonDataKinds.Email.CONTENT_ITEM_TYPE,
                ContactsContract.CommonDataKinds.Email.ADDRESS to card.email,
                ContactsContract.CommonDataKinds.Email.TYPE to ContactsContract.CommonDataKinds.Email.TYPE_WORK
            )
        }
        // The postcode is written only together with a non-empty address.
        if (card.address.isNotEmpty()) {
            data(
                ContactsContract.CommonDataKinds.StructuredPostal.CONTENT_ITEM_TYPE,
                ContactsContract.CommonDataKinds.StructuredPostal.FORMATTED_ADDRESS to card.address,
                ContactsContract.CommonDataKinds.StructuredPostal.POSTCODE to card.postalCode,
                ContactsContract.CommonDataKinds.StructuredPostal.TYPE to ContactsContract.CommonDataKinds.StructuredPostal.TYPE_WORK
            )
        }
        if (card.url.isNotEmpty()) {
            data(
                ContactsContract.CommonDataKinds.Website.CONTENT_ITEM_TYPE,
                ContactsContract.CommonDataKinds.Website.URL to card.url,
                ContactsContract.CommonDataKinds.Website.TYPE to ContactsContract.CommonDataKinds.Website.TYPE_WORK
            )
        }
        return operations
    }

    private fun rawContactsUri(account: Account): Uri =
        asSyncAdapter(ContactsContract.RawContacts.CONTENT_URI, account)

    /**
     * The account name and type parameters tell the provider which account the rows belong to.
     */
    private fun asSyncAdapter(uri: Uri, account: Account): Uri = uri.buildUpon()
        .appendQueryParameter(ContactsContract.CALLER_IS_SYNCADAPTER, "true")
        .appendQueryParameter(ContactsContract.RawContacts.ACCOUNT_NAME, account.name)
        .appendQueryParameter(ContactsContract.RawContacts.ACCOUNT_TYPE, account.type)
        .build()

    companion object {
        // The keys ContactsSyncService.requestSync puts into the request.
        private const val PARAM_SYNC_TYPE = "PARAM_SYNC_TYPE"
        private const val PARAM_PERSON_ID = "PARAM_PERSON_ID"
    }
}
