/*
 * Forgets the user's own profile photo in three places: the icon cache, the saved timestamp for
 * the own-photo request key, and the SHARED_KEY_HAS_PROFILE_IMAGE preference.
 */
package app.card;

import functions.Action;
import app.image4.EightImageLoader;
import app.util4.SharedPreferencesKt;

public final class ProfilePhotoCacheClearer implements Action {

    public final UpdateProfilePhotoUseCase owner;

    public ProfilePhotoCacheClearer(UpdateProfilePhotoUseCase userPhotoModel) {
        this.owner = userPhotoModel;
    }

    @Override
    public final void run() {
        EightImageLoader imageLoader = this.owner.getImageLoader();
        imageLoader.getMyProfileIconCacheRepository().clear();
        // Records a fresh timestamp for this key instead of removing its entry.
        EightImageLoader.Companion.saveImageTimestamp("eight_api:///eight_users/me/photo.json?photo_size=3");
        SharedPreferencesKt.removePref(imageLoader.getEightSharedPreferences().getSharedPreferences(), "SHARED_KEY_HAS_PROFILE_IMAGE");
    }
}
