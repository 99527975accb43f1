package app.ui.cardactions

import app.actionlog2.ActionLogger
import android.content.Context
import androidx.core.content.ContextCompat
import cardimage.setVisibleOrGone
import ui.editing.NordaTorView
import mypage.MyPageEvent
import app.mypage.ProfileScreenListener
import net.dorviria.component.myPage.ui.MyPageListItemViewHolder
import app.persondetail.CardDetailItem.TitleAndIcon

/**
 * Binds my page section headers; each edit click is logged before the matching screen opens.
 */
class MyPageListItemBinder(
    private val context: Context,
    private val openActions: ProfileScreenListener,
    private val nordaTorActions: NordaTorView,
    private val actionLogger: ActionLogger,
) {

    fun bindSectionHeader(viewHolder: MyPageListItemViewHolder.SectionHeader, item: TitleAndIcon) {
        viewHolder.icon.setImageResource(item.iconResId)
        viewHolder.sectionName.setText(context.getString(item.titleResId))

        viewHolder.editButton.apply {
            // Only IconProvider headers show the edit button and get its action icon; the rest
            // hide it.
            setVisibleOrGone(item is TitleAndIcon.IconProvider)
            @Suppress("USELESS_IS_CHECK")
            if (item is TitleAndIcon.IconProvider) {
                setImageDrawable(ContextCompat.getDrawable(this@MyPageListItemBinder.context, item.actionIconResId))
            }
            // Set on every bind, so it replaces any listener left by an earlier item bound to this
            // recycled holder.
            setOnClickListener {
                when (item) {
                    TitleAndIcon.ActivitySectionHeader -> {
                        actionLogger.log(MyPageEvent.ClickedAddActivityButton())
                        openActions.openRnActivitySetting()
                    }
                    TitleAndIcon.LanguageSectionHeader -> {
                        actionLogger.log(MyPageEvent.ClickedAddLanguageButton())
                        openActions.openRnLanguageSetting()
                    }
                    TitleAndIcon.AwardSectionHeader -> {
                        actionLogger.log(MyPageEvent.ClickedAddAwardButton())
                        openActions.openRnAwardSetting()
                    }
                    TitleAndIcon.CertificateSectionHeader -> {
                        actionLogger.log(MyPageEvent.ClickedAddCertificateButton())
                        openActions.openRnCertificateSetting()
                    }
                    TitleAndIcon.CareerSectionHeader -> {
                        actionLogger.log(MyPageEvent.ClickedAddCareerButton())
                        openActions.openRnCareerSetting()
                    }
                    TitleAndIcon.InternshipSectionHeader -> {
                        actionLogger.log(MyPageEvent.ClickedManageInternshipButton())
                        openActions.openRnInternshipSetting()
                    }
                    // These headers have no edit action, so a click does nothing.
                    TitleAndIcon.ContactSectionHeader,
                    TitleAndIcon.SkillSectionHeader,
                    is TitleAndIcon.PersonalDetailHeader,-> {
                        // nothing to do
                    }
                    else -> {
                        // Any header not matched above, including a newly added TitleAndIcon type,
                        // logs and adds an educational record.
                        actionLogger.log(MyPageEvent.ClickedAddNordaTor())
                        nordaTorActions.addNordaTor()
                    }
                }
            }
        }
    }
}
