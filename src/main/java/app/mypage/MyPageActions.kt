package app.mypage

import android.content.Intent
import app.mypage.intents.MyPageIntentFactory
import app.person.data.MyPersonIdRawValueRepository
import app.personDetail.cards.SkillTagRemover
import app.persondetail.CardDetailItem.TagListItem.TagType
import capture.profilecard.ProfileCardTarget
import enums.UserRelation
import intents.FeatureProvider
import net.dorviria.common.ui.activities.ScaleCardImageActivity
import net.dorviria.common.ui.fragments.PermissionRequestFragment
import net.dorviria.component.myPage.ui.EditJobDescriptionActivity
import net.dorviria.component.myPage.ui.MyIconActivity
import net.dorviria.component.myPage.ui.MyPageFragment
import net.dorviria.component.myPage.ui.skill.MySkillViewActivity
import net.dorviria.component.upload_card.ui.capture.profileCard.ProfileCardCameraActivity
import net.dorviria.domain.card.CardImage
import net.dorviria.domain.person.PersonId
import net.dorviria.domain.skill.SkillTagID
import net.dorviria.domain.tag.TagId

/**
 * The my page's row callbacks. Each opens the screen its row names, started from the fragment so
 * results come back to it. Skill tags are removed at once; MyPageFragment shows the toast from the
 * SkillTagRemover events.
 */
class MyPageActions(
    private val fragment: MyPageFragment,
    private val intentFactory: MyPageIntentFactory,
    private val activityIntentResolver: FeatureProvider,
    private val skillTagRemover: SkillTagRemover,
    private val myPersonIdRepository: MyPersonIdRawValueRepository,
) : ProfileScreenListener {

    private fun start(intent: Intent) = fragment.startActivity(intent)

    /** Shoots a new profile card; the camera is started through the permission fragment. */
    private fun openProfileCardCamera() {
        val intent = Intent(fragment.requireContext(), ProfileCardCameraActivity::class.java)
            .putExtra("RECEIVE_KEY_SHOOTING_TARGET", ProfileCardTarget.PROFILE_CARD)
        PermissionRequestFragment.addCameraFragmentToTarget(intent, fragment, null)
    }

    override fun onIconClicked() = start(Intent(fragment.requireContext(), MyIconActivity::class.java))

    /** The card count row's add button. */
    override fun onEditClicked() = openProfileCardCamera()

    /** The job description row. */
    override fun onClick() = start(Intent(fragment.requireContext(), EditJobDescriptionActivity::class.java))

    override fun deleteTagTagging(tagId: TagId) {
        // Only skill tags are listed on my page.
        if (tagId is SkillTagID) {
            skillTagRemover.subscribe(PersonId(myPersonIdRepository.getMyPersonId()), tagId)
        }
    }

    override fun editTagging(tag: TagType) = start(intentFactory.createEditGalriLiaIntent())

    override fun toggleShowAll(tag: TagType) = start(Intent(fragment.requireContext(), MySkillViewActivity::class.java))

    override fun showEditCareerSummary() = start(intentFactory.createEditCareerSummaryIntent())

    override fun showCardImage(imageFront: CardImage, imageBack: CardImage) {
        start(
            Intent(fragment.requireContext(), ScaleCardImageActivity::class.java)
                .putExtra("RECEIVE_KEY_FRONT_CARD_IMAGE", imageFront)
                .putExtra("RECEIVE_KEY_BACK_CARD_IMAGE", imageBack)
        )
    }

    override fun onTapUserListItem(personId: PersonId, personKind: UserRelation) {
        start(activityIntentResolver.paymentFeature.newPersonIntent(personId, personKind))
    }

    // No my page row calls these four.
    override fun onShow() {}

    override fun onHide() {}

    override fun onSave() {}

    override fun onDismiss() {}

    /** The profile card alert row: the manual card is replaced by a shot one. */
    override fun onDone() = openProfileCardCamera()

    override fun openTaltaTia() = start(intentFactory.createTaltaTiaIntent())
}
