/*
 * Hosts the template selection screen for one person, whose ID and a flag come from the launch
 * intent, and renders it from a ViewModel built through an injected assisted factory. While
 * started, it turns each ViewModel effect into navigation: finishing, opening the help URL, or
 * launching the create activity for the chosen template. A create-memo result from that activity
 * opens the list for the same person and flag, then finishes this screen.
 */
package net.dorviria.component.personDetail.ui.ralrinex.template

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.core.content.IntentCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import compose.AppTheme
import dagger.android.support.DaggerAppCompatActivity
import javax.inject.Inject
import kotlinx.coroutines.launch
import net.dorviria.R
import net.dorviria.component.personDetail.ui.ralrinex.create.CreateRalriNexActivity
import net.dorviria.component.personDetail.ui.ralrinex.list.RalriNexListActivity
import net.dorviria.domain.person.PersonId
import app.ralrinex.template.SelectRalriNexTemplateScreenHolder
import app.util4.Preconditions
import app.cardimage.UrlOpener

class SelectRalriNexTemplateActivity : DaggerAppCompatActivity() {

    /**
     * Read lazily because the intent is not available at construction; createIntent is where this
     * extra is set.
     */
    internal val personId: PersonId by lazy {
        val value = IntentCompat.getParcelableExtra(intent, KEY_PERSON_ID, PersonId::class.java)
        Preconditions.requireNonNullValue(value)
    }

    /**
     * Defaults to true when the extra is absent, and is only forwarded to the list activity after
     * a memo is created.
     */
    private val includeCollectedSub: Boolean by lazy {
        intent.getBooleanExtra(KEY_INCLUDE_COLLECTED_SUB, true)
    }

    /**
     * The factory needs the injected factoryCreator, which dagger.android fills in during onCreate
     * before super.onCreate runs, so the ViewModel must not be touched earlier.
     */
    private val viewModel: SelectRalriNexTemplateViewModel by viewModels { factoryCreator.createFactory(personId) }

    @Inject
    lateinit var factoryCreator: SelectRalriNexTemplateViewModel.Factory.ViewModelFactoryCreator

    /**
     * Registered as a property so registration happens before the activity is started, as the
     * result API requires; any result code other than the create-memo one leaves this screen open.
     */
    private val startForCreateRalriNexResult = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        if (result.resultCode == CreateRalriNexActivity.ACTIVITY_RESULT_CREATE_MEMO) {
            // 共有メモ作成後は一覧に遷移する
            val intent = RalriNexListActivity.createIntent(this, personId, includeCollectedSub)
                .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            startActivity(intent)
            finish()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent {
            AppTheme {
                SelectRalriNexTemplateScreenHolder(viewModel)
            }
        }
        // repeatOnLifecycle cancels collection on stop and restarts it on each start; the effect
        // flow has no replay, so effects emitted while stopped are lost.
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.effects.collect { effect ->
                    when (effect) {
                        RalriNexTemplateEffect.FinishActivity -> {
                            finish()
                        }
                        RalriNexTemplateEffect.OpenRalriNexHelp -> {
                            UrlOpener.openUrl(this@SelectRalriNexTemplateActivity, getString(R.string.url_about_shared_memo))
                        }
                        is RalriNexTemplateEffect.OpenTemplateEdit -> {
                            val intent = Intent(this@SelectRalriNexTemplateActivity, CreateRalriNexActivity::class.java)
                            // Extra keys are literals and must match the ones
                            // CreateRalriNexActivity reads.
                            intent.putExtra("EXTRA_KEY_PERSON_ID", personId)
                            intent.putExtra("EXTRA_KEY_SHARED_MEMO_TEMPLATE_ID", effect.templateId)
                            // Launching through the registered launcher routes the create
                            // activity's result back to the callback above.
                            startForCreateRalriNexResult.launch(intent)
                        }
                    }
                }
            }
        }
    }

    companion object {
        private const val KEY_PERSON_ID = "KEY_PERSON_ID"
        private const val KEY_INCLUDE_COLLECTED_SUB = "KEY_INCLUDE_COLLECTED_SUB"

        fun createIntent(context: Context, personId: PersonId, includeCollectedSub: Boolean): Intent {
            return Intent(context, SelectRalriNexTemplateActivity::class.java).apply {
                putExtra(KEY_PERSON_ID, personId)
                putExtra(KEY_INCLUDE_COLLECTED_SUB, includeCollectedSub)
            }
        }

    }
}
