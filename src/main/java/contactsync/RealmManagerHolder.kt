/*
 * Only holds a LiveRealm, exposed as a read-only property.
 */
package contactsync

import app.realm.LiveRealm

class RealmManagerHolder(val realmManager: LiveRealm)
