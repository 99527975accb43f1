/*
 * Shows a screen where the user picks a career position kind for a profile card (current main,
 * current sub or past) and then continues to the next settings screen. Row taps are passed to the
 * injected handler, and the checkmarks and the Next button are redrawn only from what the store
 * emits. Each emission clears all three checkmarks when there is no selection, marks the matching
 * row otherwise, and rebinds Next to the matching screen. The card preview is filled once from the
 * first photo's front image. Subscriptions made in onCreateView are collected in a DisposableGroup
 * and disposed in onDestroyView.
 */
package net.dorviria.component.upload_card.ui.settings

import android.content.res.ColorStateList
import android.graphics.BitmapFactory
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.StringRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import app.actionlog.ActionLogger
import app.cardimage.AppUiUtils
import app.cardimage.doOnGlobalLayout
import app.onboarding.career.BackNavigator
import app.onboarding.career.FragmentNavigator
import app.rx.zip.DisposableContainer
import app.rx.zip.DisposableGroup
import app.util4.DimensionUtils
import fq.SelectedCardKindHandler
import com.google.android.material.button.MaterialButton
import dagger.android.support.DaggerFragment
import io.reactivex.rxjava3.disposables.Disposable
import javax.inject.Inject
import net.dorviria.R
import net.dorviria.common.ui.views.DorviRiaView
import net.dorviria.component.upload_card.databinding.FragmentUploadProfileCardSettingsFirstBinding
import observable.store.StateSource
import observable.store.distinctChanges
import option.NoneOption
import option.Option
import option.SomeOption
import photolist.PhotoDataList
import profile2.CareerPosition
import ui.image.fitImageToParent

class UploadProfileCardSettingsFirstFragment : DaggerFragment(), DisposableContainer {
    /**
     * Holds the current selection; NoneOption means nothing is picked yet, and it is the only
     * source for the check state and the Next button.
     */
    @Inject lateinit var selectedCardRegistrationKindStore: StateSource<Option<CareerPosition>>
    @Inject lateinit var updateProfileCardSettingKindUseCase: SelectedCardKindHandler
    @Inject lateinit var photoDataStore: PhotoDataList
    @Inject lateinit var actionLogger: ActionLogger
    @Inject lateinit var firstSettingAction: FragmentNavigator
    @Inject lateinit var actionBarNavigationAction: BackNavigator
    /**
     * Backs every DisposableContainer method below.
     */
    private val disposableGroup = DisposableGroup()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding = FragmentUploadProfileCardSettingsFirstBinding.inflate(inflater, container, false)

        // Each item wraps an included row layout and writes its title and description text once,
        // when it is built.
        val mainItem = CardKindItem(binding.currentMain.root, R.string.registration_profile_card_set_as_main, R.string.registration_profile_card_set_as_main_description)
        val subItem = CardKindItem(binding.currentSub.root, R.string.registration_profile_card_set_as_sub, R.string.registration_profile_card_set_as_sub_description)
        val pastItem = CardKindItem(binding.currentPast.root, R.string.registration_profile_card_set_as_past, R.string.registration_profile_card_set_as_past_description)

        AppUiUtils.setupToolbar(binding.toolBar, getString(R.string.registration_profile_card_title)) { actionBarNavigationAction.back() }

        // A tap only hands the kind to the handler; the row's check icon changes when the store
        // emits, not here.
        binding.currentMain.root.setOnClickListener { updateProfileCardSettingKindUseCase.subscribe(CareerPosition.CURRENT_MAIN) }
        binding.currentSub.root.setOnClickListener { updateProfileCardSettingKindUseCase.subscribe(CareerPosition.CURRENT_SUB) }
        binding.currentPast.root.setOnClickListener { updateProfileCardSettingKindUseCase.subscribe(CareerPosition.PAST) }
        // distinctChanges means repeated equal values do not rebind the button, and each distinct
        // value redraws all three rows.
        selectedCardRegistrationKindStore.distinctChanges().subscribe {
            bindNextButtonActionAndSelectState(it, mainItem, subItem, pastItem, binding.nextButton)
        }.autoDispose()

        // Only the first emission is used, so the card image is set once. If the photo list is
        // empty, the map turns that emission into an error, which the subscriber ignores and the
        // card image stays unset.
        photoDataStore.observeChanges()
            .map { photoDataStore.firstOrNull()?.frontPath ?: throw IllegalStateException() }
            .firstOrError()
            .subscribe({ path ->
                binding.fenbeRa.setImageFilePath(path)
            }, { }).autoDispose()

        return binding.root
    }

    /**
     * Called for each distinct store value, so the check state and the button's target always
     * follow the latest selection.
     */
    private fun bindNextButtonActionAndSelectState(
        kind: Option<CareerPosition>,
        mainItem: CardKindItem,
        subItem: CardKindItem,
        pastItem: CardKindItem,
        nextButton: MaterialButton
    ) {
        // With NoneOption the button is disabled, so the empty NoneOption branch in the click
        // handler below is normally not reached.
        nextButton.isEnabled = kind is SomeOption
        when (kind) {
            NoneOption -> {
                mainItem.setChecked(false)
                subItem.setChecked(false)
                pastItem.setChecked(false)
            }
            is SomeOption -> {
                // Each row is set explicitly, so picking PAST after CURRENT_MAIN unchecks the main
                // row as well as checking the past row.
                mainItem.setChecked(kind.value.isCurrentMain())
                subItem.setChecked(kind.value.isCurrentSub())
                pastItem.setChecked(kind.value.isPast())
            }
        }

        // setOnClickListener replaces the previous listener, so only the kind from the latest
        // emission is captured and used.
        nextButton.setOnClickListener {
            // Logs a fixed id on every tap, before navigating and also when kind is NoneOption.
            actionLogger.logId(143011010)
            when (kind) {
                NoneOption -> {}
                is SomeOption -> {
                    when (kind.value) {
                        // Both current kinds share one next screen; only PAST leads to a separate
                        // screen.
                        CareerPosition.CURRENT_MAIN,
                        CareerPosition.CURRENT_SUB -> firstSettingAction.openSecondCurrentFragment()
                        CareerPosition.PAST -> firstSettingAction.openSecondPastFragment()
                    }
                }
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Runs after super.onDestroyView so the subscriptions made in onCreateView, which write to
        // this view's binding, are disposed along with the view.
        dispose()
    }

    private fun DorviRiaView.setImageFilePath(path: String) {
        // Decode at a quarter of the original resolution
        val option = BitmapFactory.Options()
        // Each side is divided by 4, so a 4000x3000 photo decodes to 1000x750, one sixteenth of
        // the pixels.
        option.inSampleSize = 4
        // False means the pixels are decoded, not just the image size.
        option.inJustDecodeBounds = false
        val bitmap = BitmapFactory.decodeFile(path, option)
        setImageBitmap(bitmap)
        // Fitting waits for layout so the view and its parent have their measured sizes; the 34 dp
        // value is converted to pixels first.
        doOnGlobalLayout {
            fitImageToParent(DimensionUtils.dpToPx(requireContext(), 34))
        }
    }

    /**
     * An inner class, so setChecked can call the fragment's requireContext to resolve tint colors.
     */
    internal inner class CardKindItem(parentView: ConstraintLayout, @StringRes title: Int, @StringRes description: Int) {
        private val checkIcon: ImageView = parentView.findViewById(R.id.check_icon)
        init {
            parentView.findViewById<TextView>(R.id.title).setText(title)
            parentView.findViewById<TextView>(R.id.description).setText(description)
        }
        /**
         * Changes both the icon and its tint, so the checked and unchecked looks differ in shape
         * and color.
         */
        fun setChecked(checked: Boolean) {
            if (checked) {
                checkIcon.setImageResource(R.drawable.icon_list_action_checked)
                checkIcon.imageTintList = ColorStateList.valueOf(ContextCompat.getColor(requireContext(), R.color.eight_blue))
            } else {
                checkIcon.setImageResource(R.drawable.icon_list_action_un_checked)
                checkIcon.imageTintList = ColorStateList.valueOf(ContextCompat.getColor(requireContext(), R.color.light_gray))
            }
        }
    }

    override fun add(disposable: Disposable, key: String?) = disposableGroup.add(disposable, key)
    override fun Disposable.autoDispose() = disposableGroup.putDisposable(this)
    override fun Disposable.autoDispose(key: String?) = disposableGroup.putKeyedDisposable(this, key)
    override fun add(disposable: Disposable) = disposableGroup.addDisposable(disposable)
    override fun addChild(child: DisposableContainer) = disposableGroup.addChild(child)
    override fun dispose(key: String?) = disposableGroup.dispose(key)
    /**
     * The no-argument form passes a null key to the group.
     */
    override fun dispose() = disposableGroup.dispose(null)

    companion object {
        @JvmStatic
        fun newInstance(): UploadProfileCardSettingsFirstFragment {
            return UploadProfileCardSettingsFirstFragment()
        }
    }
}
