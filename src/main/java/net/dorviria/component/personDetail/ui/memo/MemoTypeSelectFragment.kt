/*
 * A fragment laid over the activity's content that shows a Compose menu of memo kinds and turns
 * each action from its view model into one navigation step. The steps are opening the text memo
 * editor, picking a photo and then opening the editor, opening the template picker, opening the
 * premium promotion, or returning an "open memo list" fragment result. show() adds the fragment
 * with the includeCollectedSub flag in its arguments, and registerOpenMemoListListener lets the
 * host activity react to that result. Every path ends with the fragment removing itself, either at
 * once or after the activity it launched returns.
 */
package net.dorviria.component.personDetail.ui.memo

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import compose.AppTheme
import dagger.android.support.DaggerAppCompatActivity
import dagger.android.support.DaggerFragment
import velvevio.FlowCollectHelper
import intents.FeatureProvider
import javax.inject.Inject
import kotlinx.coroutines.flow.onEach
import app.premium.IntentKind
import net.dorviria.component.personDetail.ui.ralrinex.template.SelectRalriNexTemplateActivity
import net.dorviria.domain.person.PersonId

class MemoTypeSelectFragment : DaggerFragment()  {

    @Inject
    lateinit var personId: PersonId
    /**
     * Read lazily from the arguments that show() sets; it is false when there are no arguments or
     * the key is absent.
     */
    internal val includeCollectedSub: Boolean by lazy { arguments?.getBoolean(KEY_INCLUDE_COLLECTED_SUB) ?: false }

    @Inject
    lateinit var viewModelProvider: ViewModelProvider.Factory

    @Inject
    lateinit var activityIntentResolver: FeatureProvider

    /**
     * Built with the injected factory, so it must not be read before DaggerFragment injects fields
     * in onAttach.
     */
    val viewModel: MemoTypeSelectViewModel by viewModels { viewModelProvider }

    /**
     * Both launchers are registered at construction because the Activity Result API requires
     * registration before the fragment is created. After the editor returns, the fragment always
     * closes, and it also signals the memo list only on RESULT_OK.
     */
    private val editMemoResultLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                // The result is set before closeSelf() so that the listener gets it even though
                // the fragment is being removed.
                setOpenMemoListResult()
            }
            closeSelf()
        }

    /**
     * If the picker returns OK with a Uri, the fragment stays open and hands the Uri to the
     * editor, and the editor's launcher closes it later. A cancel or a missing Uri closes it now.
     */
    private val selectPhotoResultLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            val uri: Uri? = result.data?.data
            if (result.resultCode == Activity.RESULT_OK && uri != null) {
                startCreateMemoWithPhoto(uri)
            } else {
                closeSelf()
            }
        }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return ComposeView(requireContext()).apply {
            // The composition is disposed when the fragment's view lifecycle is destroyed, not
            // when the fragment itself is.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                AppTheme {
                    MemoTypeSelectContent(
                        fragment = this@MemoTypeSelectFragment
                    )()
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Collection is tied to the view lifecycle with STARTED as the state. The actions stream
        // has no replay, so any action emitted while nothing collects is lost.
        FlowCollectHelper.collect(
            viewModel.actions.onEach { action ->
                when (action) {
                    MemoAction.EditMemo -> startCreateTextMemo()
                    MemoAction.SelectImage -> startSelectPhoto()
                    // This is the only action that launches nothing: the host activity reacts
                    // through the fragment result.
                    MemoAction.MemoList -> {
                        setOpenMemoListResult()
                        closeSelf()
                    }

                    MemoAction.CreateRalriNex -> startCreateRalriNex()
                    is MemoAction.PremiumPromote -> startPremiumPromoteActivity(action.promotionUrl)
                    MemoAction.Close -> closeSelf()
                }
            },
            viewLifecycleOwner.lifecycle,
            Lifecycle.State.STARTED
        )
    }

    /**
     * The fragment removes itself from the same manager show() added it to. commit() is
     * asynchronous, so removal happens on a later frame.
     */
    private fun closeSelf() {
        parentFragmentManager
            .beginTransaction()
            .remove(this)
            .commit()
    }

    private fun setOpenMemoListResult() {
        setFragmentResult(RESULT_KEY_OPEN_MEMO_LIST, Bundle())
    }

    /**
     * The photo path passes the Uri as a string through the editor's factory, while the text path
     * builds its intent directly.
     */
    private fun startCreateMemoWithPhoto(uri: Uri) {
        editMemoResultLauncher.launch(
            MemoEditActivity.createIntent(
                requireContext(), personId, uri.toString()
            )
        )
    }

    /**
     * The template picker's result is not awaited, and the fragment closes immediately after
     * starting it.
     */
    private fun startCreateRalriNex() {
        startActivity(
            SelectRalriNexTemplateActivity.createIntent(
                requireContext(),
                personId,
                includeCollectedSub
            )
        )
        closeSelf()
    }

    private fun startCreateTextMemo() {
        // The intent carries only the person id under "RECEIVE_KEY_PERSON_ID" and no image.
        editMemoResultLauncher.launch(
            Intent(requireContext(), MemoEditActivity::class.java)
                .putExtra("RECEIVE_KEY_PERSON_ID", personId)
        )
    }

    /**
     * A null url is passed through unchanged, the launch source is fixed to SETTING_LIST, and the
     * fragment closes without waiting.
     */
    private fun startPremiumPromoteActivity(url: String?) {
        startActivity(
            activityIntentResolver.mailFeature.createIntent(
                url = url,
                launchSource = IntentKind.SETTING_LIST
            )
        )
        closeSelf()
    }

    private fun startSelectPhoto() {
        val intent = Intent(Intent.ACTION_GET_CONTENT).apply {
            type = "image/*"
            addCategory(Intent.CATEGORY_OPENABLE)
        }
        selectPhotoResultLauncher.launch(intent)
    }

    companion object {
        private const val KEY_INCLUDE_COLLECTED_SUB = "KEY_INCLUDE_COLLECTED_SUB"
        private const val RESULT_KEY_OPEN_MEMO_LIST = "RESULT_KEY_OPEN_MEMO_LIST"

        /**
         * The fragment is added over android.R.id.content rather than replacing it, so the screen
         * underneath stays in place.
         */
        fun show(
            fragmentManager: FragmentManager,
            includeCollectedSub: Boolean,
        ) {
            val fragment = MemoTypeSelectFragment().apply {
                arguments = Bundle().apply {
                    putBoolean(KEY_INCLUDE_COLLECTED_SUB, includeCollectedSub)
                }
            }

            fragmentManager.beginTransaction()
                .add(android.R.id.content, fragment)
                .commit()
        }

        /**
         * The result reaches this listener only when show() was given the activity's
         * supportFragmentManager, because setFragmentResult uses the parent manager. Registering
         * again for the same key replaces the earlier listener.
         */
        fun registerOpenMemoListListener(
            activity: DaggerAppCompatActivity,
            openMemoList: () -> Unit,
        ) {
            activity.supportFragmentManager.setFragmentResultListener(
                RESULT_KEY_OPEN_MEMO_LIST,
                activity
            ) { _, _ ->
                openMemoList()
            }
        }
    }
}
