/*
 * Shows a dialog listing mutual acquaintances, fed by MutualAcquaintanceListInfoStore.
 * onCreateDialog attaches the injected adapter and subscribes to the store twice: once to keep the
 * title and list current, and once to log the first non-empty list. A row's introduce button
 * reaches askToIntroduce, which logs the choice, builds an initial chat message from the store's
 * current value, opens a chat with the chosen person and dismisses. Both subscriptions join the
 * DisposableGroup delegate and are released in onDestroy.
 */
package net.dorviria.component.personDetail.ui.solreza

import app.actionlog.ActionLogSink
import android.app.AlertDialog
import android.app.Dialog
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import dagger.android.support.DaggerDialogFragment
import app.rx.zip.DisposableContainer
import app.rx.zip.DisposableGroup
import app.environment.EnvironmentConfiguration
import intents.FeatureProvider
import javax.inject.Inject
import net.dorviria.R
import net.dorviria.domain.actionlog.ActionId
import net.dorviria.domain.chat.ChatRoomInitialMessage
import net.dorviria.domain.person.PersonId
import net.dorviria.ui.utils.DividerItemDecoration
import app.persondetail.MutualAcquaintanceListInfo
import app.persondetail.MutualAcquaintanceListInfoStore
import app.persondetail.PersonState
import util.requireNonNullValue
import io.reactivex.rxjava3.internal.functions.Functions

class MutualAcquaintanceListDialogFragment :
        DaggerDialogFragment(),
        SolrezaDependencies.AskToIntroduceAction,
        DisposableContainer by DisposableGroup() {

    @Inject
    lateinit var actionLogger: ActionLogSink
    @Inject
    lateinit var activityIntentResolver: FeatureProvider
    @Inject
    lateinit var environmentConfiguration: EnvironmentConfiguration
    @Inject
    lateinit var mutualAcquaintanceListAdaptor: MutualAcquaintanceListAdaptor
    @Inject
    lateinit var mutualAcquaintanceListInfoStore: MutualAcquaintanceListInfoStore


    /**
     * The value is read from the fragment arguments under PERSON_ID on first access, checked by
     * requireNonNullValue, then cast. A missing arguments bundle makes requireArguments throw.
     */
    val personId: PersonId by lazy {
        val parcelable = requireArguments().getParcelable<Parcelable>(PERSON_ID)
        requireNonNullValue(parcelable)
        parcelable as PersonId
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val context = requireContext()
        val contentView = LayoutInflater.from(context).inflate(R.layout.fragment_mutual_acquaintance_list, null)
        val introducePersonTitle = contentView.findViewById<TextView>(R.id.introduce_person_title)
        val acquaintanceList = contentView.findViewById<RecyclerView>(R.id.acquaintance_list)
        acquaintanceList.adapter = mutualAcquaintanceListAdaptor
        acquaintanceList.addItemDecoration(
                DividerItemDecoration(
                        context,
                        82,
                        true,
                        ContextCompat.getDrawable(context, R.drawable.divider_high_light_gray)))
        // Each emission replaces the title and submits the new items, and ListAdapter diffs them
        // against the previous list.
        mutualAcquaintanceListInfoStore.observe()
                .subscribe({ info: MutualAcquaintanceListInfo ->
                    introducePersonTitle.text = info.title
                    mutualAcquaintanceListAdaptor.submitList(info.items)
                }, Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION)
                .autoDispose()

        // 画面表示時にログの送信処理を追加
        mutualAcquaintanceListInfoStore.observe()
                .map { info: MutualAcquaintanceListInfo -> info.items }
                .filter { list: List<PersonState> -> list.size > 0 }.take(1)
                .subscribe({ elements: List<PersonState> ->
                    sendOpenActionLog(elements)
                }, Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION)
                .autoDispose()

        return AlertDialog.Builder(requireActivity(), R.style.DialogCornerRadiusStyle)
                .setView(contentView)
                .create()
    }

    /**
     * Called from the adapter's introduce button with the id of the acquaintance who would make
     * the introduction.
     */
    override fun askToIntroduce(introducePersonId: PersonId) {

        actionLogger.logWithProps(
                ActionId(181000004),
                mapOf("mutual_acquaintance_person_id" to introducePersonId.value)
        )

        // The current snapshot is read synchronously from the store rather than from the stream.
        val info = mutualAcquaintanceListInfoStore.value
        val targetPersonInfo = mutualAcquaintanceListInfoStore.value

        // The link is built from this dialog's personId argument, not from introducePersonId.
        val personDetailUrl = "https://profile.example/p/$personId"
        val initialMessage = ChatRoomInitialMessage.MutualAcquaintanceInfo(
                info.companyName,
                targetPersonInfo.personName,
                personDetailUrl
        )
        val intent = activityIntentResolver.messageFeature.newChatIntent(
                introducePersonId.value,
                0,
                initialMessage
        )
        // The context is null once the fragment is detached, and it is checked before the chat
        // activity is started.
        val context = context
        requireNonNullValue(context)
        context.startActivity(intent)
        dismiss()
    }

    private fun sendOpenActionLog(person: List<PersonState>) {
        // filterIsInstance drops EmptyPerson footer entries, so only real acquaintances' id values
        // are logged.
        val personIds = person.filterIsInstance<PersonState.Person>()
                .map { it.personId.value }
        actionLogger.logWithProps(
                ActionId(181000003),
                mapOf("mutual_acquaintance_person_ids" to personIds)
        )
    }

    /**
     * Disposing here ends both store subscriptions started in onCreateDialog.
     */
    override fun onDestroy() {
        super.onDestroy()
        dispose()
    }

    companion object {

        private const val PERSON_ID = "PERSON_ID"
    }
}
