/*
 * Hosts the screen that lists a person's RalriNex entries in Compose and turns the ViewModel's
 * one-shot actions into navigation. The person id and the collected-sub flag come from the
 * launching intent and are passed into the ViewModel through the injected assisted factory. After
 * the content is set, the ViewModel's events are collected under the activity lifecycle: add and
 * edit open other screens, finish closes this one, and help opens a web page.
 */
package net.dorviria.component.personDetail.ui.ralrinex.list

import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.core.content.IntentCompat
import androidx.lifecycle.Lifecycle
import extensions.openUrl
import compose.EightTheme
import dagger.android.support.DaggerAppCompatActivity
import velvevio.collectWithLifecycle
import javax.inject.Inject
import kotlinx.coroutines.flow.onEach
import net.dorviria.R
import net.dorviria.component.personDetail.ui.ralrinex.edit.EditRalriNexActivity
import net.dorviria.component.personDetail.ui.ralrinex.template.SelectRalriNexTemplateActivity
import net.dorviria.domain.person.PersonId
import precondition.nonNullOrThrow

/**
 * メモ・タグ連携登録にかかわる画面の管理
 */
class RalriNexListActivity : DaggerAppCompatActivity() {

    /** ViewModelを生成するFactoryの生成器 */
    @Inject lateinit var factoryCreator: RalriNexListViewModel.Factory.FactoryCreator

    /**
     * Read lazily on first access, so the intent is only inspected once the ViewModel or an event
     * handler first needs the id, and the result is cached afterwards.
     */
    val personId: PersonId by lazy { IntentCompat.getParcelableExtra(intent, KEY_PERSON_ID, PersonId::class.java).nonNullOrThrow() }
    /**
     * Defaults to false when the launching intent carries no such extra.
     */
    internal val includeCollectedSub: Boolean by lazy { intent.getBooleanExtra(KEY_INCLUDE_COLLECTED_SUB, false) }
    /**
     * The factory producer runs only when viewModel is first touched, which is after injection, so
     * factoryCreator is already set when it is called.
     */
    val viewModel: RalriNexListViewModel by viewModels(factoryProducer = { factoryCreator.createFactory(personId, includeCollectedSub) })

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent {
            EightTheme {
                RalriNexListActivityContent(this)()
            }
        }

        // The events flow has no replay, so an action emitted while nothing is collecting is not
        // delivered later; collection is tied to the STARTED state of this activity's lifecycle.
        viewModel.events.onEach { event ->
            when (event) {
                is RalriNexListAction.AddRalriNex -> {
                    startActivity(SelectRalriNexTemplateActivity.createIntent(this, personId, includeCollectedSub))
                }
                is RalriNexListAction.EditRalriNex -> {
                    // Builds the edit intent by hand with literal keys, so these strings must
                    // match the keys EditRalriNexActivity reads.
                    startActivity(Intent(this, EditRalriNexActivity::class.java).apply {
                        putExtra("KEY_PERSON_ID", personId)
                        putExtra("KEY_SHARED_MEMO_ID", event.ralriNexId)
                    })
                }
                RalriNexListAction.FinishActivity -> {
                    finish()
                }

                RalriNexListAction.OpenRalriNexHelp -> {
                    val url = getString(R.string.url_about_shared_memo)
                    this@RalriNexListActivity.openUrl(url)
                }
            }
        }.collectWithLifecycle(lifecycle, Lifecycle.State.STARTED)
    }

    companion object {

        private const val KEY_PERSON_ID = "KEY_PERSON_ID"
        private const val KEY_INCLUDE_COLLECTED_SUB = "KEY_INCLUDE_COLLECTED_SUB"

        /**
         * Callers should launch this screen through this method so that the extras use the same
         * keys the lazy properties read.
         */
        fun createIntent(context: DaggerAppCompatActivity, personId: PersonId, includeCollectedSub: Boolean): Intent {
            return Intent(context, RalriNexListActivity::class.java).apply {
                putExtra(KEY_PERSON_ID, personId)
                putExtra(KEY_INCLUDE_COLLECTED_SUB, includeCollectedSub)
            }
        }
    }
}
