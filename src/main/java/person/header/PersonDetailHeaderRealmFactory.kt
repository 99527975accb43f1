/*
 * Only holds an Android Context and declares no methods or other state.
 */
package person.header

import android.content.Context

class PersonDetailHeaderRealmFactory constructor(
    val context: Context
)
