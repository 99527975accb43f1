/*
 * Drives a two-page ViewPager2 from the view model. Every change or submit of the search text goes
 * to viewModel.search. Each uiState emission jumps the pager, without animation, to the page whose
 * index is the ordinal of searchPersonActivityResultArea. The pages are SearchPersonResultArea's
 * entries, so the order of that enum decides both the page positions and which fragment each
 * position creates. Swiping is off, so only the state switches pages.
 */
package net.dorviria.component.search.ui

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.activity.viewModels
import androidx.appcompat.widget.SearchView
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import actionlog.ActionLogger
import companylist.DispatchClickListener
import dagger.android.support.DaggerAppCompatActivity
import intents.FeatureProvider
import javax.inject.Inject
import kotlinx.coroutines.launch
import net.dorviria.R
import net.dorviria.component.search.ui.initial.SearchPersonInitialFragment
import net.dorviria.component.search.ui.results.SearchPersonResultsFragment
import searchperson.SearchPersonResultArea

/**
 * People search: a search field over two pages, the initial page (recent cards, recommendations,
 * skill tags) while the query is blank and the result tabs once something is typed.
 */
class SearchPersonActivity : DaggerAppCompatActivity() {
    @Inject
    lateinit var activityIntentResolver: FeatureProvider

    @Inject
    lateinit var actionLogger: ActionLogger

    @Inject
    lateinit var searchPersonActivityViewModelFactory: SearchPersonActivityViewModel.Factory

    private val viewModel: SearchPersonActivityViewModel by viewModels { modelFactory(this) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_search_person)
        setSupportActionBar(findViewById<Toolbar>(R.id.toolbar))
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        val pager = findViewById<ViewPager2>(R.id.pager)
        // With swiping disabled, only the collected state can change the page.
        pager.isUserInputEnabled = false
        // the result tabs listen from the start: their query stores do not replay the first query to a late page
        pager.offscreenPageLimit = 1
        pager.adapter = object : FragmentStateAdapter(this) {
            // One page per SearchPersonResultArea entry, in enum order.
            override fun getItemCount(): Int = SearchPersonResultArea.entries.size

            // Exhaustive over the enum, so a new entry must get a page here too.
            override fun createFragment(position: Int): Fragment = when (SearchPersonResultArea.entries[position]) {
                SearchPersonResultArea.INITIAL -> SearchPersonInitialFragment()
                SearchPersonResultArea.RESULT -> SearchPersonResultsFragment()
            }
        }

        findViewById<SearchView>(R.id.searchView).setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            override fun onQueryTextSubmit(query: String): Boolean {
                // A submitted query takes the same path as typing.
                viewModel.search(query)
                // Returning true tells SearchView the query was handled, so it takes no default
                // action.
                return true
            }

            override fun onQueryTextChange(newText: String): Boolean {
                // Every keystroke, including clearing to empty, reaches the view model, which
                // decides the page.
                viewModel.search(newText)
                return true
            }
        })
        findViewById<TextView>(R.id.text_view).setOnClickListener(DispatchClickListener(this, 1))

        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                // Jumps without smooth scrolling, so the page switches at once as the query goes
                // from blank to typed and back.
                viewModel.uiState.collect { pager.setCurrentItem(it.searchPersonActivityResultArea.ordinal, false) }
            }
        }
    }

    override fun onSupportNavigateUp(): Boolean {
        // The up button finishes the screen instead of following a parent activity.
        finish()
        return true
    }

    companion object {
        @JvmStatic
        fun modelFactory(activity: SearchPersonActivity): ViewModelProvider.Factory =
            activity.searchPersonActivityViewModelFactory

        /** The tag button opens the tag search. */
        @JvmStatic
        fun onTagButtonClick(activity: SearchPersonActivity, view: View) {
            activity.startActivity(activity.activityIntentResolver.flowFeature.createTagSearchIntent())
        }
    }
}
