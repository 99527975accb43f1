package app.personcount

import app.db.PersonRepository
import app.db.SQLiteLabel
import app.rx.zip.observeOnMainObservable
import career.model.IntegerSource
import dbchanges.observeChanges
import jc.l_2
import mc.h_2
import mc.i_2
import net.dorviria.datasource.sqlite.PhotoDataStore
import net.dorviria.datasource.sqlite.PhotoDataStore.PhotoDataEvent
import vc.j_2

internal class PersonCountHolder(
        private val personDao: PersonRepository,
        private val photoDataDao: PhotoDataStore,
        private val label: SQLiteLabel
) : IntegerSource {

    /**
     * Both caches stay null until a stream delivers a count or getValue computes one.
     */
    private var cachedPersonCount: Int? = null
    private var cachedPhotoCount: Int? = null

    // Counts persons on a background scheduler and caches the result on the main thread.
    private val personCountObservable: l_2<Unit> = j_2<Int>(
            personDao.observeChanges { true }
                    .t(fd.a_2.c)
                    .q { personDao.countByLabel(label) }
                    .observeOnMainObservable(),
            { cached -> cachedPersonCount = cached },
            oc.a_2.d_4,
            oc.a_2.c
    ).q(ChangeToUnitMapper).v()

    /**
     * Recounts friend cards after each photo-data event that passes ValidPhotoFilter, caching the
     * result.
     */
    private val photoCountObservable: l_2<Unit> = j_2<Int>(
            photoDataDao.observeEvents()
                    .l(ValidPhotoFilter)
                    .t(fd.a_2.c)
                    .q { photoDataDao.countFriendCards() }
                    .observeOnMainObservable(),
            { cached -> cachedPhotoCount = cached },
            oc.a_2.d_4,
            oc.a_2.c
    ).q(CountToUnitMapper).v()

    /**
     * Each value is the total from getValue, built from both count streams and delivered through
     * observeOnMainObservable.
     */
    override fun observe(): l_2<Int> =
            l_2.r(personCountObservable, photoCountObservable)
                    .z(Unit)
                    .t(fd.a_2.c)
                    .q { getValue() }
                    .observeOnMainObservable()

    /**
     * On a cache miss this queries the database on the calling thread. The total is persons plus
     * friend cards, e.g. 40 + 3 = 43.
     */
    override fun getValue(): Int {
        val personCount = cachedPersonCount ?: personDao.countByLabel(label).also { cachedPersonCount = it }
        val photoCount = cachedPhotoCount ?: photoDataDao.countFriendCards().also { cachedPhotoCount = it }
        return personCount + photoCount
    }

    /**
     * Only CardIdsChanged events are dropped; every other event type passes.
     */
    private object ValidPhotoFilter : i_2<PhotoDataEvent> {
        override fun test(event: PhotoDataEvent): Boolean =
                event is PhotoDataEvent.Cleared || event is PhotoDataEvent.Saved || event is PhotoDataEvent.Removed || event !is PhotoDataEvent.CardIdsChanged
    }

    /**
     * Drops the count, since the cache is already updated.
     */
    private object ChangeToUnitMapper : h_2<Int, Unit> {

        override fun apply(value: Int) {
        }
    }

    private object CountToUnitMapper : h_2<Int, Unit> {

        override fun apply(value: Int) {
        }
    }
}
