/*
 * Holds two untyped references that are cast differently depending on the role. As a bitmap
 * consumer it treats them as CreatePostViewModel and MyProfile and posts a MyProfile2 preview. As
 * an AndroidInjector it treats them as AppComponent and FriendCardDetailInjector2 and fills the
 * fragment's fields. An instance built for one role throws ClassCastException if used in the
 * other.
 */
package app.feed.createpost

import android.graphics.Bitmap
import dagger.android.AndroidInjector
import app.image2.PersonContactUpdateUseCase
import app.injection3.AppComponent
import app.injection3.FriendCardDetailInjector2
import io.reactivex.rxjava3.functions.Consumer
import net.dorviria.component.personDetail.ui.detail.actions.PersonDetailDeleteCardFragment
import net.dorviria.domain.person.PersonId
import net.dorviria.domain.store.profile.MyProfile
import net.dorviria.domain.user.UserIcon
import onair.ui.MyProfile2
import option.Option

class PersonDetailDeleteCardInjector(
    val personIdHolder: Any,
    val profileHolder: Any,
) : Consumer<Option<Bitmap>>,
    AndroidInjector<PersonDetailDeleteCardFragment> {

    /**
     * A missing bitmap gives UserIcon.NoImage. postValue lets this run off the main thread.
     */
    override fun accept(it: Option<Bitmap>) {
        (personIdHolder as CreatePostViewModel).previewLiveData.postValue(
            MyProfile2(
                name = (profileHolder as MyProfile).fullName,
                icon = it.getOrNull()?.let { bitmap -> UserIcon.Bitmap(bitmap) } ?: UserIcon.NoImage
            )
        )
    }

    override fun inject(fragment: PersonDetailDeleteCardFragment) {
        val p = (profileHolder as FriendCardDetailInjector2)
        dagger.android.support.DaggerFragment_MembersInjector.injectAndroidInjector(fragment, p.buildActivityInjector())
        val personId: PersonId = p.activityModule.activity.personId
        // Throws NullPointerException if the activity's personId is null, before it is assigned to
        // the fragment.
        dagger.internal.Preconditions.checkNotNull(personId)
        fragment.personId = personId
        // Each injection builds a new PersonContactUpdateUseCase from the component's providers.
        fragment.deleteCardUseCase = (personIdHolder as AppComponent).run {
            PersonContactUpdateUseCase(
                cardRepository.get(), netApiProvider(), fingerprintComposer.get(), myUserInfo.get()
            )
        }
        // The cast above smart-casts personIdHolder to AppComponent, so airshipUtil is read from
        // the component.
        fragment.airshipUtil = personIdHolder.airshipUtil.get()
    }
}
