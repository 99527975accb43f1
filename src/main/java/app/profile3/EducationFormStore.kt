/*
 * Keeps the education record being edited as one immutable EditingNordaTor in a BehaviorRelay and
 * replaces it on every change. Setters copy the current value with one field changed. loadRecord
 * fills all fields from a stored record. setId and clear reset the form, and setId also appends
 * the given id to postedRecordIds. observe exposes the stream cast to NordaTor, with repeats
 * removed and delivered on the main thread, while value reads the latest state synchronously.
 */
package app.profile3

import app.realm.LiveRealm
import app.cards2.RealmActionFunction
import app.rx.zip.observeOnMainObservable
import com.jakewharton.rxrelay3.BehaviorRelay
import education.EditingNordaTor
import education.NordaTor
import education.RecordEditor
import education.SchoolKind
import io.reactivex.rxjava3.core.Observable
import java.util.Date

class EducationFormStore(
    private val realmManager: LiveRealm
) : RecordEditor {
    /**
     * Starting with a blank record keeps stateSubject.value non-null from construction, which
     * every checkNotNull below relies on.
     */
    private val stateSubject: BehaviorRelay<EditingNordaTor> = BehaviorRelay.createDefault(
        EditingNordaTor(
            id = "",
            school = "",
            kind = "",
            faculty = "",
            degree = "",
            dateFrom = null,
            dateTo = null,
            postedRecordIds = emptyList()
        )
    )

    /**
     * Writes the kind field, whatever the parameter name says. setSchoolKind writes the same
     * field, so whichever of the two runs last decides it.
     */
    override fun setKind(degree: String) {
        val current = stateSubject.value
        checkNotNull(current)
        stateSubject.accept(
            current.copy(kind = degree)
        )
    }

    override fun setSchool(school: String) {
        stateSubject.accept(value.copy(school = school))
    }

    override fun loadRecord(id: String) {
        // Matching the current id returns early, so re-selecting the loaded record keeps edits
        // made since loading. If no entity comes back, the state is left as it was. A successful
        // load clears postedRecordIds.
        val current = checkNotNull(stateSubject.value)
        // If the same id is selected, do nothing.
        if (current.id == id) return
        (realmManager.execute(RealmActionFunction(id, 1)) as NordaTor?)?.let { entity ->
            stateSubject.accept(
                EditingNordaTor(
                    id = entity.id,
                    school = entity.school,
                    kind = entity.kind,
                    faculty = entity.faculty,
                    degree = entity.degree,
                    dateFrom = entity.dateFrom,
                    dateTo = entity.dateTo,
                    postedRecordIds = emptyList()
                )
            )
        }
    }

    override fun setFaculty(faculty: String) {
        val current = stateSubject.value
        checkNotNull(current)
        stateSubject.accept(
            current.copy(faculty = faculty)
        )
    }

    override fun setDegree(degree: String) {
        val current = stateSubject.value
        checkNotNull(current)
        stateSubject.accept(
            current.copy(degree = degree)
        )
    }

    override fun setDateFrom(date: Date?) {
        val current = stateSubject.value
        checkNotNull(current)
        stateSubject.accept(
            current.copy(dateFrom = date)
        )
    }

    override fun setDateTo(date: Date?) {
        val current = stateSubject.value
        checkNotNull(current)
        stateSubject.accept(
            current.copy(dateTo = date)
        )
    }

    /**
     * Blanks every field and carries over only postedRecordIds with the id appended: ["a"] plus
     * "b" gives ["a", "b"], and duplicates are not checked.
     */
    override fun setId(id: String) {
        val current = stateSubject.value
        checkNotNull(current)
        stateSubject.accept(
            EditingNordaTor(
                id = "",
                school = "",
                kind = "",
                faculty = "",
                degree = "",
                dateFrom = null,
                dateTo = null,
                postedRecordIds = current.postedRecordIds + id
            )
        )
    }

    override fun setSchoolKind(kind: SchoolKind) {
        val current = stateSubject.value
        checkNotNull(current)
        stateSubject.accept(
            current.copy(kind = kind.param)
        )
    }

    /**
     * Unlike setId, this also empties postedRecordIds.
     */
    override fun clear() {
        stateSubject.accept(
            EditingNordaTor(
                id = "",
                school = "",
                kind = "",
                faculty = "",
                degree = "",
                dateFrom = null,
                dateTo = null,
                postedRecordIds = emptyList()
            )
        )
    }

    /**
     * distinctUntilChanged compares whole records by equals, so a setter that writes an unchanged
     * value emits nothing to subscribers.
     */
    override fun observe(): Observable<NordaTor> =
        stateSubject.hide().cast(NordaTor::class.java)
            .distinctUntilChanged()
            .observeOnMainObservable()

    override val value: EditingNordaTor
        get() = checkNotNull(stateSubject.value)
}
