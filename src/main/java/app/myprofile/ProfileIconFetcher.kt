/*
 * Loads the user's profile icon through the owner's image loader when a reload is forced or no
 * icon is cached. If an icon is already cached, it completes the Single at once.
 */
package app.myprofile

import io.reactivex.rxjava3.core.SingleEmitter
import io.reactivex.rxjava3.core.SingleOnSubscribe
import option.NoneOption

class ProfileIconFetcher(
    private val forceReload: Boolean,
    private val owner: ProfileIconLoadUseCase,
) : SingleOnSubscribe<Unit> {

    override fun subscribe(emitter: SingleEmitter<Unit>) {
        // With forceReload false, a load still starts when the cache holds NoneOption, so the
        // first call always fetches.
        if (forceReload || owner.myProfileIconCacheRepository.getBitmap() is NoneOption) {
            owner.eightImageLoader.loadImage(
                requestUrl = "eight_api:///eight_users/me/photo.json?photo_size=3",
                imageListener = ProfileIconLoadCallback(owner, emitter),
                shouldAsIcon = true
            )
        } else {
            emitter.onSuccess(Unit)
        }
    }
}
