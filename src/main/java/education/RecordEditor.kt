/*
 * Contract for editing one education record, published as a StateSource of NordaTor, with one
 * setter per field; the kind can be set as a raw string or as a SchoolKind.
 */
package education

import java.util.Date

import observable.store.StateSource

interface RecordEditor : StateSource<NordaTor> {

    fun setKind(kind: String)
    fun setSchool( school: String )
    /** Starts editing the stored record of this id. */
    fun loadRecord(id: String)
    fun clear()

    fun setFaculty( text: String )
    fun setDegree( degree: String )

    fun setDateFrom( date: Date?)
    fun setDateTo( date: Date?)

    fun setId(id: String)

    fun setSchoolKind( kind: SchoolKind )
}
