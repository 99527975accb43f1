/*
 * Fills Android screens from providers and data. inject sets an EditMyIconFragment's injector and
 * builds its profile-photo use cases. accept writes one FenraBexItem into the hiring detail layout
 * under the host View, in order: the header image pager and its dot indicator, the header texts,
 * the job sections bound by FenraBexDetailView helpers, the company block, the interest button and
 * the related employees list. Views are found by id on every call, so accept can run again with
 * another item. component and host are cast per role, so passing them in the wrong pairing throws
 * ClassCastException.
 */
package app.hiring.click

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.viewpager.widget.ViewPager
import app.card.DeleteProfilePhotoUseCase
import app.card.UpdateProfilePhotoUseCase
import app.cardimage.visibleOrGone
import app.feed.binding.ActionClickListener
import fenrabex.FenraBexItem
import app.injection3.ActivityFragmentInjector
import app.injection3.AppComponent
import app.myprofile.ProfileIconLoadUseCase
import app.util4.formatMonthDay
import dagger.android.AndroidInjector
import io.reactivex.rxjava3.functions.Consumer
import net.dorviria.R
import net.dorviria.common.ui.fragments.EditMyIconFragment
import net.dorviria.common.ui.views.CompanyIconView
import net.dorviria.component.companyDetail.ui.hiring.FenraBexDetailView
import net.dorviria.component.companyDetail.ui.hiring.IndicatorPageChangeListener

/**
 * Two roles. inject needs component as AppComponent and host as ActivityFragmentInjector to fill
 * an EditMyIconFragment. accept needs component as FenraBexDetailView and host as the
 * root View to bind a FenraBexItem.
 */
class FenraBexViewBinder(val component: Any, val host: Any) : AndroidInjector<Any>, Consumer<Any> {
    /**
     * The fragment's injector is assigned first, then the use cases and other fields.
     */
    override fun inject(instance: Any) {
        val target = instance as EditMyIconFragment
        // The dispatching injector comes from host, not component. In this role, host must
        // therefore be the ActivityFragmentInjector, while component supplies everything else.
        dagger.android.support.DaggerFragment_MembersInjector.injectAndroidInjector(target, (host as ActivityFragmentInjector).createDispatchingInjector())

        with(target) {
            with(component as AppComponent) {
                // ProfileIconLoadUseCase is built inline and only handed to
                // UpdateProfilePhotoUseCase. Each use case takes its own provideRealmFactory.get()
                // result.
                updateProfilePhotoUseCase =
                    UpdateProfilePhotoUseCase(
                        provideRealmFactory.get(),
                        provideProfileRepository(),
                        provideAccessTokenRepository(),
                        ProfileIconLoadUseCase(
                            provideRealmFactory.get(),
                            provideAccessTokenRepository(),
                            provideCustomCardImageRepository.get()
                        )
                    )
                deleteProfilePhotoUseCase =
                    DeleteProfilePhotoUseCase(
                    provideRealmFactory.get(),
                    provideProfileRepository(),
                    availableContext,
                    provideAccessTokenRepository(),
                    provideCustomCardImageRepository.get()
                )
                target.useCaseDispatcher = provideRealmFactory.get()
                target.activityIntentResolver = activityIntentResolverProvider.get()
                // Here this is the AppComponent, the innermost with receiver, not the fragment.
                actionLogger = AppComponent.provideActionLogger(this)
            }
        }
    }

    /**
     * Inside the three nested with blocks, unqualified names such as findViewById and context
     * resolve on the host View first. If the View lacks them, they resolve on the
     * FenraBexDetailView, then on the FenraBexItem fields such as title and companyName.
     */
    override fun accept(t: Any) {
        with(t as FenraBexItem) {
            with(component as FenraBexDetailView) {
                with(host as View) {
                    // header
                    val pager = findViewById<ViewPager>(R.id.hiring_requirement_header_image_view_pager)
                    val pagerLinearLayout = findViewById<LinearLayout>(R.id.hiring_requirement_header_image_view_pager_selector_layout)
                    pager.apply {
                        requirementImageUrls.let { imageUrlList ->
                            val hasImages = imageUrlList.isNotEmpty()
                            // With no URLs, the pager and the indicator row are both GONE and the
                            // rest of this block is skipped, so the adapter keeps its earlier
                            // list.
                            visibility = if (hasImages) View.VISIBLE else View.GONE
                            pagerLinearLayout.visibility = if (hasImages) View.VISIBLE else View.GONE

                            if (hasImages) {
                                // Each bind starts at page 0, which matches the indicator below
                                // marking index 0 blue.
                                setCurrentItem(0)
                                // The adapter's list is replaced, and notifyDataSetChanged called,
                                // only when the URLs differ by list equality. Rebinding the same
                                // URLs therefore leaves the pages as they are.
                                if (imageUrlList != imagePagerAdapter.imageUrls) {
                                    imagePagerAdapter.imageUrls = imageUrlList
                                    imagePagerAdapter.notifyDataSetChanged()
                                }
                                adapter = imagePagerAdapter
                                addOnPageChangeListener(IndicatorPageChangeListener(pagerLinearLayout))

                                pagerLinearLayout.apply {
                                    // The dots are rebuilt from scratch on each bind, one per URL.
                                    // For example, 3 URLs give blue, gray, gray. A single URL
                                    // gives no dots, and the row is set back to GONE despite the
                                    // VISIBLE set above.
                                    removeAllViews()
                                    // show change position/index of indicator image if has more than one photos
                                    if (imageUrlList.size > 1) {
                                        pagerLinearLayout.visibility = View.VISIBLE
                                        for ((index, _) in imageUrlList.withIndex()) {
                                            addView(ImageView(pagerLinearLayout.context).apply {
                                                if (index == 0) {
                                                    setImageResource(R.drawable.indicator_blue)
                                                } else {
                                                    setImageResource(R.drawable.indicator_light_gray)
                                                }
                                                layoutParams = LinearLayout.LayoutParams(
                                                    ViewGroup.LayoutParams.WRAP_CONTENT,
                                                    ViewGroup.LayoutParams.WRAP_CONTENT
                                                ).apply {
                                                    // LayoutParams margins are in pixels. With 10 on
                                                    // each side, adjacent dots sit 20 px apart.
                                                    setMargins(10, 0, 10, 0)
                                                }
                                            })
                                        }
                                    } else {
                                        pagerLinearLayout.visibility = View.GONE
                                    }
                                }
                            }
                        }
                    }

                    findViewById<TextView>(R.id.hiring_requirement_header_title).text = title
                    findViewById<CompanyIconView>(R.id.hiring_requirement_header_logo).apply {
                        // The header logo and the company detail container both get an
                        // ActionClickListener for this item.
                        setOnClickListener(ActionClickListener(component, t))
                        // The company logo falls back to the icon_company_noimg drawable. The
                        // company detail logo below uses the same URL and placeholder.
                        eightImageLoader.loadImageOrPlaceholder(this, logoImageUrl, R.drawable.icon_company_noimg, true)
                    }
                    findViewById<TextView>(R.id.hiring_requirement_header_company_name).text = companyName
                    // When minMaxAnnualIncome is null, the text is set to null and the whole
                    // income group is hidden.
                    val incomeText = minMaxAnnualIncome?.format(context)
                    findViewById<TextView>(R.id.hiring_requirement_header_income_value).text = incomeText
                    findViewById<View>(R.id.hiring_requirement_header_income_group).visibleOrGone(incomeText != null)
                    // latestUpdatedAt is formatted by formatMonthDay and inserted into the
                    // latest-updated template string.
                    findViewById<TextView>(R.id.hiring_requirement_header_latest_update_at).text = context.getString(R.string.job_requirement_header_latest_updated, latestUpdatedAt.formatMonthDay(context))

                    // job description
                    val jobDescriptionEntranceView = findViewById<View>(R.id.hiring_requirement_entrance_job_description)
                    // Each entrance view is passed, with its label resource and the item's text,
                    // to a static FenraBexDetailView helper that does the binding. The job
                    // description rows below use bindJobDescriptionItem in the same way.
                    FenraBexDetailView.bindTextItem(jobDescriptionEntranceView, R.string.job_requirement_page_job_description, jobDescription)

                    val experienceEntranceView = findViewById<View>(R.id.hiring_requirement_entrance_experience)
                    FenraBexDetailView.bindTextItem(experienceEntranceView, R.string.job_requirement_page_experience, experience)

                    val personalityEntranceView = findViewById<View>(R.id.hiring_requirement_entrance_personality)
                    FenraBexDetailView.bindTextItem(personalityEntranceView, R.string.job_requirement_page_personality, personality)

                    val incomeView = findViewById<View>(R.id.hiring_requirement_job_description_income)
                    FenraBexDetailView.bindJobDescriptionItem(incomeView, R.string.job_requirement_page_income, annualIncome)

                    val employmentTypeView = findViewById<View>(R.id.hiring_requirement_job_description_employment_type)
                    FenraBexDetailView.bindJobDescriptionItem(
                        employmentTypeView,
                        R.string.job_requirement_page_employment_type,
                        employmentType
                    )

                    val locationView = findViewById<View>(R.id.hiring_requirement_job_description_location)
                    FenraBexDetailView.bindJobDescriptionItem(locationView, R.string.job_requirement_page_location, location)

                    val workHoursView = findViewById<View>(R.id.hiring_requirement_job_description_work_hours)
                    FenraBexDetailView.bindJobDescriptionItem(workHoursView, R.string.job_requirement_page_work_hours, workHours)

                    val laborConditionsView = findViewById<View>(R.id.hiring_requirement_job_description_labor_conditions)
                    FenraBexDetailView.bindJobDescriptionItem(
                        laborConditionsView,
                        R.string.job_requirement_page_labor_conditions,
                        laborConditions
                    )

                    val vacationView = findViewById<View>(R.id.hiring_requirement_job_description_vacation)
                    FenraBexDetailView.bindJobDescriptionItem(vacationView, R.string.job_requirement_page_vacation, vacation)

                    val processOfSelectionView = findViewById<View>(R.id.process_of_selection)
                    FenraBexDetailView.bindTextItem(
                        processOfSelectionView,
                        R.string.job_requirement_page_process_of_selection,
                        processOfSelection
                    )

                    // company detail
                    findViewById<View>(R.id.company_detail_container).setOnClickListener(ActionClickListener(component, t))
                    eightImageLoader.loadImageOrPlaceholder(findViewById<ImageView>(R.id.hiring_requirement_company_detail_logo), logoImageUrl, R.drawable.icon_company_noimg, true)
                    findViewById<TextView>(R.id.hiring_requirement_company_detail_name).text = companyName
                    findViewById<TextView>(R.id.hiring_requirement_company_detail_address).text = companyAddress
                    findViewById<TextView>(R.id.hiring_requirement_company_detail_description).text = companyDescription

                    // This one flag controls both the description text's visibility and the
                    // interest button's role.
                    val isOwnedByLoggedInUserCompany = isOwnedByJoinedCompany
                    findViewById<View>(R.id.button_description_text)
                        .visibleOrGone(isOwnedByLoggedInUserCompany)
                    (findViewById<TextView>(R.id.hiring_requirement_interest_button)).also {
                        // There are three outcomes. A finished entry is disabled with the disabled
                        // text, and no listener is set here. Your own company's item gets the
                        // share text and a HiringTagClickListener. Any other item gets the apply
                        // text and an ApplyClickListener.
                        it.isEnabled = !isEntryFinished
                        if (isEntryFinished) {
                            it.setText(R.string.job_requirement_page_apply_button_disabled)
                        } else {
                            if (isOwnedByLoggedInUserCompany) {
                                it.setText(R.string.job_ad_details_share_button)
                                it.setOnClickListener(HiringTagClickListener(0, component, t))
                            } else {
                                it.setText(R.string.job_requirement_page_apply_button)
                                it.setOnClickListener(ApplyClickListener(component, 0))
                            }
                        }
                    }

                    // user
                    val relatedEmployeesSection = findViewById<View>(R.id.related_employees_section)

                    relatedEmployees.let {
                        // The section is hidden for an empty list, but the adapter still receives
                        // that empty list below.
                        relatedEmployeesSection.visibleOrGone(it.isNotEmpty())
                        // The view_all listener is set on every bind, even while the section is
                        // hidden.
                        relatedEmployeesSection.findViewById<TextView>(R.id.view_all)
                            .setOnClickListener(CaldaTiaClickListener(component, 0))
                        // The cast only adapts the list's element type to what submitList accepts.
                        @Suppress("UNCHECKED_CAST")
                        relatedEmployeesAdapter.submitList(it as List<Any>)
                    }
                }
            }
        }
    }
}
