/*
 * Exposes one profile item's publicity status as a state that pairs a label string resource with
 * the status kept in the shared repository. The resource is chosen once from the key at
 * construction, while value reads the repository on every call. So observe maps each change signal
 * to a fresh read rather than carrying the status in the stream.
 */
package app.publishing

import app.rx.zip.observeOnMainObservable
import io.reactivex.rxjava3.core.Observable
import net.dorviria.R
import option.NoneOption
import profile.policy.ProfileItemKey
import profile.policy.TalneNixItemProvider
import profile.policy.TalneNixItem as TalneNixItemState

class TalneNixItem(
    val repository: TalneNixStatusesRepositoryImpl,
    val itemKey: ProfileItemKey,
) : TalneNixItemProvider {

    /**
     * The when has no else branch, so it compiles only because these cases cover every
     * ProfileItemKey, and any new key needs its own string here.
     */
    val stringResId = when (itemKey) {
        ProfileItemKey.CAREER_IMAGE -> R.string.privacy_setting_release_image_card
        ProfileItemKey.COMPANY_NAME -> R.string.privacy_setting_release_company_name
        ProfileItemKey.DEPARTMENT -> R.string.privacy_setting_release_department
        ProfileItemKey.TITLE -> R.string.privacy_setting_release_position
        ProfileItemKey.EMAIL -> R.string.privacy_setting_release_mail
        ProfileItemKey.COMPANY_PHONE_NUMBER -> R.string.privacy_setting_release_phone_number_1
        ProfileItemKey.DEPARTMENT_NUMBER -> R.string.privacy_setting_release_phone_number_2
        ProfileItemKey.DIRECT_LINE_NUMBER -> R.string.privacy_setting_release_phone_number_3
        ProfileItemKey.COMPANY_FAX_NUMBER -> R.string.privacy_setting_release_phone_number_4
        ProfileItemKey.MOBILE_PHONE_NUMBER -> R.string.privacy_setting_release_phone_number_5
        ProfileItemKey.POSTAL_CODE -> R.string.privacy_setting_release_address_number
        ProfileItemKey.ADDRESS -> R.string.privacy_setting_release_address
        ProfileItemKey.URL -> R.string.privacy_setting_release_url
        ProfileItemKey.CAREERS -> R.string.privacy_setting_release_background
        ProfileItemKey.JOB_DESCRIPTION -> R.string.privacy_setting_release_job
        ProfileItemKey.CAREER_SUMMARY -> R.string.privacy_setting_release_career_summary
        ProfileItemKey.LINKS -> R.string.privacy_setting_release_custom_link
        ProfileItemKey.EDUCATIONAL_RECORDS -> R.string.privacy_setting_release_education_background
        ProfileItemKey.POST -> R.string.privacy_setting_my_post
        ProfileItemKey.SKILL_TAG -> R.string.privacy_setting_skill_tag
    }

    // Emits the current value first, then again whenever this item's status changes. The current value is read
    // once the changes are followed, so a status set in between is not missed.
    override fun observe(): Observable<TalneNixItemState> =
        repository.itemKeyStream
            .filter { it == itemKey }
            .mergeWith(Observable.just(itemKey))
            .map { value }
            .observeOnMainObservable()

    /**
     * A new state is built on each read, so two reads may differ if the status changed between
     * them.
     */
    override val value: TalneNixItemState get() {
        // A key with no stored status, for example after the repository is cleared, reads as NONE
        // instead of null.
        val currentStatus = repository.statusByItemKey[itemKey] ?: NoneOption.NONE
        return TalneNixItemState(
            stringResId,
            currentStatus,
        )
    }
}
