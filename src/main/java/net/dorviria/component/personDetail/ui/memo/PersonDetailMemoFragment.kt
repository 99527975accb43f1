/*
 * Shows one person's memo list. It inflates the layout, binds the injected adapter to the
 * RecyclerView and wires two buttons. The close button hides the backdrop, and the add button
 * starts the memo-creation flow. A subscription to the memo count keeps the title text current.
 * The adapter and that subscription are handed to the delegated DisposableGroup, whose dispose()
 * runs in onDestroy.
 */
package net.dorviria.component.personDetail.ui.memo

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import app.backdrop2.BackdropStateUseCase as SaveBackdropStateUseCase
import dagger.android.support.DaggerFragment
import app.rx.zip.DisposableContainer
import app.rx.zip.DisposableGroup
import javax.inject.Inject
import net.dorviria.R
import net.dorviria.domain.backdrop.BackdropState
import net.dorviria.domain.person.PersonId
import app.persondetail.PersonSource as PersonDetailMemoCountSource
import app.cardimage.getQuantityText

class PersonDetailMemoFragment : DaggerFragment(), DisposableContainer by DisposableGroup() {
    @Inject lateinit var personDetailMemoAdapter: PersonDetailMemoAdapter
    @Inject lateinit var personDetailMemoCountStore: PersonDetailMemoCountSource
    @Inject lateinit var personId: PersonId
    @Inject lateinit var saveBackdropStateUseCase: SaveBackdropStateUseCase

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registering the adapter here ties it to the dispose() call in onDestroy.
        addChild(personDetailMemoAdapter)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_person_detail_memo, container, false).also { v ->
            v.findViewById<RecyclerView>(R.id.memo_list).adapter = personDetailMemoAdapter

            // Closing publishes a HIDDEN backdrop state and leaves the fragment transaction alone.
            v.findViewById<ImageView>(R.id.close_button).setOnClickListener { saveBackdropStateUseCase.subscribe(BackdropState.HIDDEN) }
            v.findViewById<ImageButton>(R.id.add_button).setOnClickListener {
                // The fragment is added without a view container. TakeMemoPhotoFragment shows its
                // own dialog and removes itself from the parent manager.
                parentFragmentManager.beginTransaction().add(TakeMemoPhotoFragment(), "").commit()
            }

            // Each emission converts the count to Int to pick the plural form. For example, a
            // count of 1 selects the "one" quantity string. The subscription is tied to
            // autoDispose.
            personDetailMemoCountStore.observe()
                .subscribe { v.findViewById<TextView>(R.id.title).text = requireContext().getQuantityText(R.plurals.people_details_card_memo_list_title, it.value.toInt()) }
                .autoDispose()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        dispose()
    }

    companion object {
        fun show(fragmentManager: FragmentManager) {
            // Replaces whatever fragment currently sits in R.id.container.
            fragmentManager.beginTransaction().replace(R.id.container, PersonDetailMemoFragment()).commit()
        }
    }
}
