/*
 * Creates team-shared memos for person 1101 by driving three screens in turn: the template picker,
 * the memo create screen and the memo list the picker opens after a successful create. The screens
 * are driven through their view models and listeners rather than by taps. createMemo feeds the
 * create screen's result back to the picker by hand, since Robolectric does not deliver it. The
 * local waitFor helper keeps the last value it polled so it can return it once non-null.
 */
package net.dorviria.component.personDetail.ui.ralrinex

import android.content.Intent
import app.ralrinex.template.SelectRalriNexTemplateViewState
import backend.cards
import backend.joinTeam
import net.dorviria.component.personDetail.ui.ralrinex.create.CreateRalriNexActivity
import net.dorviria.component.personDetail.ui.ralrinex.list.RalriNexListActivity
import net.dorviria.component.personDetail.ui.ralrinex.list.RalriNexListViewState
import net.dorviria.component.personDetail.ui.ralrinex.template.SelectRalriNexTemplateActivity
import net.dorviria.domain.person.PersonId
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import testing.TARO_MAIL
import testing.composeTexts
import testing.launchApp
import testing.signInAndSync
import testing.waitUntil
import testing.WithBackend

@RunWith(RobolectricTestRunner::class)
class RalriNexListActivityTest : WithBackend() {
    /** For a person the team shares: add shared memos from a template (an option ticked, a note typed); the memo list then shows each with its own option. */
    @Test
    fun sharedMemosCreatedFromATemplateAreListedWithTheirOwnOptions() {
        // Team membership is set at the backend before sign-in and sync, so the synced account is
        // a team member.
        backend.joinTeam(TARO_MAIL)
        signInAndSync()
        launchApp()
        createMemo("High", "Wants a demo in May")
        // The backend keeps shared memos by the pair 5001 to 1101, and single also checks that
        // exactly one memo exists after the first create.
        synchronized(backend) { assertEquals("Wants a demo in May", backend.cards.sharedMemos[5001L to 1101L]!!.single()["text_memo"].asText()) }
        // Only the list intent from the second create is kept, since by then both memos exist.
        val listIntent = createMemo("Low", "Second meeting")

        // Each memo's note maps to the options ticked on its one question; the two notes differ,
        // so associate overwrites no entry.
        val options = listedMemos(listIntent, 2).associate { it.note to it.questions.single().selectedOptions }
        assertEquals(mapOf("Wants a demo in May" to listOf("High"), "Second meeting" to listOf("Low")), options)
    }

    /**
     * Jiro Suzuki (a contact of mine, stored by the sync) is a person the team shares: his screen's "add shared memo", through
     * the template and the memo screens, with [option] ticked and [note] typed. Returns the Intent of the memo list that opens next.
     */
    private fun createMemo(option: String, note: String): Intent {
        val templates = Robolectric.buildActivity(SelectRalriNexTemplateActivity::class.java,
            SelectRalriNexTemplateActivity.createIntent(RuntimeEnvironment.getApplication(), PersonId(1101), true)).setup().get()
        val templateViewModel = templates.viewModelForTest()
        waitUntil("the team's memo templates") { templateViewModel.uiState.value.templateListState is SelectRalriNexTemplateViewState.TemplateListState.ContentList }
        // single expects the team to offer exactly one template.
        val template = (templateViewModel.uiState.value.templateListState as SelectRalriNexTemplateViewState.TemplateListState.ContentList).templates.single()
        templateViewModel.eventHandler.onTemplateClicked(template.templateId)
        // The create screen is started for a result, which is fed back to the picker below.
        val createIntent = waitFor { shadowOf(templates).nextStartedActivityForResult }

        val create = Robolectric.buildActivity(CreateRalriNexActivity::class.java, createIntent.intent).setup().get()
        waitUntil("the template's questions") { create.viewModel.uiState.value.questions.isNotEmpty() }
        val picked = create.viewModel.uiState.value.questions.single().options.first { it.title == option }
        // The id of the option whose title matches is passed with true, so that option is ticked.
        create.viewModel.listener.onSelectOption(picked.id.id, true)
        create.viewModel.listener.onChangeNote(note)
        // Submitting is attempted only once the view model enables the button.
        waitUntil("submit enabled") { create.viewModel.uiState.value.isSubmitButtonEnabled }
        create.viewModel.listener.onClickSubmit()
        waitUntil("the memo saved and the screen closed") { create.isFinishing }
        // The result code the create screen set is the one the picker gets back below.
        assertEquals(CreateRalriNexActivity.ACTIVITY_RESULT_CREATE_MEMO, shadowOf(create).resultCode)

        // The picker gets the create screen's result as it would after that screen closed, and
        // reacts by starting the memo list, whose intent is then returned.
        shadowOf(templates).receiveResult(createIntent.intent, CreateRalriNexActivity.ACTIVITY_RESULT_CREATE_MEMO, null)
        return waitFor { shadowOf(templates).nextStartedActivity }
    }

    /** The [count] memos the list screen shows once it has loaded and drawn them. */
    private fun listedMemos(listIntent: Intent, count: Int): List<RalriNexListViewState.RalriNexItem> {
        val list = Robolectric.buildActivity(RalriNexListActivity::class.java, listIntent).setup().get()
        // Any state other than Content gives an empty list, through as? and orEmpty.
        val items = { (list.viewModel.state.value.ralriNexListState as? RalriNexListViewState.RalriNexListState.Content)?.items.orEmpty() }
        waitUntil("the memos listed") { items().size == count }
        // Waits until the first memo's note is drawn as well as held in the state.
        waitUntil("the first memo drawn") { items().first().note in composeTexts(list.window.decorView) }
        return items()
    }

    private fun <T> waitFor(get: () -> T?): T {
        var value: T? = null
        // Each poll stores its value before the null check, so the value is kept for the return;
        // the label is always "the next screen".
        waitUntil("the next screen") { get().also { value = it } != null }
        // The non-null assertion holds, because waitUntil returns only after a poll gave a
        // non-null value.
        return value!!
    }

    /**
     * ViewModelProvider on the activity returns the view model already in the activity's store, so
     * the test acts on the same instance the screen draws from.
     */
    private fun SelectRalriNexTemplateActivity.viewModelForTest() =
        androidx.lifecycle.ViewModelProvider(this)[net.dorviria.component.personDetail.ui.ralrinex.template.SelectRalriNexTemplateViewModel::class.java]
}
