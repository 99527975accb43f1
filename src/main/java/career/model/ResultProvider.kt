/*
 * Supplies a PersonCountHolder on demand through its get method.
 */
package career.model

import app.personcount.PersonCountHolder

interface ResultProvider {

    fun get() : PersonCountHolder

}
