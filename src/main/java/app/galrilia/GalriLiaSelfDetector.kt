/*
 * Tells whether the shown tag list holds a tagging by the current user, both as a live stream and
 * as a one-off value.
 */
package app.galrilia

import app.flag.ApplicationFlagRepository
import app.person.data.MyPersonIdRawValueRepository
import app.tagging.SavingFlagStore
import net.dorviria.domain.person.PersonId
import garrino.observeOnMainObservable
import io.reactivex.rxjava3.core.Observable

class GalriLiaSelfDetector(
    private val applicationFlagRepository: ApplicationFlagRepository,
    private val skillTaggingsStorage: SkillTaggingsStorage,
    myPersonIdRawValueRepository: MyPersonIdRawValueRepository
) : SavingFlagStore
{
    // Resolved once, when the object is built.
    private val myPersonId: PersonId = PersonId(myPersonIdRawValueRepository.getMyPersonId())

    // combineLatest emits only after both the kind source and the tag list have emitted at least
    // once, and then again on each emission from either.
    override fun observe(): Observable<Boolean> =
        Observable.combineLatest(
            applicationFlagRepository.observeSelectedSearchTagKind(),
            skillTaggingsStorage.store.observe(),
            { kind: Int, list: List<GalriLia> ->
                containsMyTagging(kind, list)
            }
        )
            .observeOnMainObservable()

    fun containsMyTagging(kind: Int, list: List<GalriLia>): Boolean {
        // Only kind 1 with a non-empty list can give true; any other kind gives false.
        if(kind == 1 && list.isNotEmpty()){
            return list.any{
                it.personId == myPersonId
            }
        }else{
            return false
        }
    }

    // The kind here comes from displayedMySkillViewActivityCount2, not from the stream that
    // observe uses.
    override val value: Boolean
        get() = containsMyTagging(applicationFlagRepository.displayedMySkillViewActivityCount2, skillTaggingsStorage.value)
}
