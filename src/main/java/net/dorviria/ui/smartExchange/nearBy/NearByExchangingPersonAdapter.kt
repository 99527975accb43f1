/*
 * Lists nearby people from NearByPersonManager in a RecyclerView, followed by one footer row that
 * shows how many were found. Positions 0 to size-1 map to manager entries, and position size is
 * always the footer. The init block subscribes twice to manager.updates(): once through the logged
 * notify() consumer, and once to rebind the footer so its count stays current. Each item bind sets
 * button visibility, texts and click listeners from the person's status, and clicks go straight to
 * manager.addContact or manager.showProfile. The adapter's subscriptions belong to its
 * AutoDisposeDelegate, and each ItemViewHolder has its own delegate that is cleared on every bind.
 */
package net.dorviria.ui.smartExchange.nearBy

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.core.helper.AirshipUtil
import app.core.helper.logging.ActionLogger
import app.core.feature.nearby.exchange.ExchangePresenter.Event as ExchangeEvent
import app.core.data.exchange.nearby.NearByPerson
import app.core.data.exchange.nearby.NearByPersonManager
import app.core.common.notify
import app.core.infra.image.EightImageLoader
import app.core.common.log
import app.core.common.lifecycle.disposable.AutoDisposeDelegate
import app.core.common.lifecycle.disposable.AutoDisposable
import app.core.common.LogTag
import kotlin.NoWhenBranchMatchedException
import net.dorviria.R
import com.jakewharton.rxrelay3.BehaviorRelay

class NearByExchangingPersonAdapter(
    context: Context,
    private val manager: NearByPersonManager,
    private val eightImageLoader: EightImageLoader,
    private val actionLogger: ActionLogger,
    private val eventSubject: BehaviorRelay<ExchangeEvent>,
    private val airshipUtil: AirshipUtil
) : RecyclerView.Adapter<RecyclerView.ViewHolder>(), AutoDisposable by AutoDisposeDelegate() {

    /**
     * The inflater is built once from the construction context and reused for every view holder.
     */
    private val inflater: LayoutInflater = LayoutInflater.from(context)

    /**
     * All child views are looked up once, when the holder is created, so each bind only sets text,
     * visibility and listeners. The holder keeps the manager so that its click listeners can call
     * it directly.
     */
    class ItemViewHolder(
        view: View,
        val manager: NearByPersonManager,
        val eightImageLoader: EightImageLoader,
        val eventSubject: BehaviorRelay<ExchangeEvent>,
        val actionLogger: ActionLogger,
        val airshipUtil: AirshipUtil
    ) : RecyclerView.ViewHolder(view), AutoDisposable by AutoDisposeDelegate() {
        val profileImage: ImageView = view.findViewById(R.id.profileImage)
        val name: TextView = view.findViewById(R.id.name)
        val companyName: TextView = view.findViewById(R.id.companyName)
        val department: TextView = view.findViewById(R.id.department)
        val title: TextView = view.findViewById(R.id.title)
        val addContactButton: Button = view.findViewById(R.id.addContactButton)
        val connectingButton: Button = view.findViewById(R.id.connectingButton)
        val viewProfileButton: Button = view.findViewById(R.id.viewProfileButton)
        val linkedMessage: TextView = view.findViewById(R.id.linkedMessage)
    }

    /**
     * The context is kept so that the footer text can be formatted with getString.
     */
    class FooterViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val context: Context = view.context
        val message: TextView = view.findViewById(R.id.message)
    }

    init {
        // Every manager update is logged under the "eight-nearby" tag and then passed to the
        // consumer returned by notify().
        manager.updates().log("eight-nearby", LogTag.DEFAULT).subscribe(this.notify()).autoDispose()
        // The footer sits at itemCount - 1, which equals manager.size. For example, with 3 people
        // itemCount is 4, so position 3 is rebound with the new count. itemCount is read when the
        // update arrives, so it reflects the size at that moment.
        manager.updates().subscribe { notifyItemChanged(itemCount - 1) }.autoDispose()
    }

    override fun getItemCount(): Int {
        // Plus one for the footer. An empty manager still gives 1, so only the footer is shown.
        return manager.size + 1
    }

    /**
     * View type 0 is a person row and 1 is the footer. These values must match the branches in
     * onCreateViewHolder, which throws on any other value.
     */
    override fun getItemViewType(position: Int): Int {
        return when (position) {
            manager.size -> 1 // 一番最後のアイテムは必ずフッターになる
            else -> 0
        }
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        when (viewHolder) {
            is ItemViewHolder -> {
                // Recycled holders may still hold subscriptions from an earlier bind, so they are
                // cleared before the holder is rebound.
                viewHolder.dispose()

                // Here position is always less than manager.size, because the footer position
                // produces a FooterViewHolder.
                val person = manager.get(position)
                viewHolder.name.text = person.name
                viewHolder.companyName.text = person.companyName
                viewHolder.department.text = person.department
                viewHolder.title.text = person.title
                // When imageUri is absent, orNull yields null and the loader receives a null
                // string.
                viewHolder.eightImageLoader.loadProfileImage(person.imageUri.orNull()?.toString(), viewHolder.profileImage)

                // Every branch sets the visibility of all three buttons and of linkedMessage, plus
                // the name's end drawable. Without this, a recycled holder would keep showing the
                // previous person's state.
                when (val status = person.status) {
                    is NearByPerson.PersonStatus.NotExchanged -> {
                        // This clears the blue end icon that an Exchanged bind may have left on
                        // the name.
                        viewHolder.name.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
                        viewHolder.addContactButton.visibility = View.VISIBLE
                        viewHolder.connectingButton.visibility = View.GONE
                        viewHolder.viewProfileButton.visibility = View.GONE
                        // The listener is replaced on every bind, so it always acts on the person
                        // bound here.
                        viewHolder.addContactButton.setOnClickListener {
                            viewHolder.manager.addContact(person)
                        }
                        viewHolder.linkedMessage.visibility = View.GONE
                    }
                    NearByPerson.PersonStatus.Connecting -> {
                        viewHolder.name.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
                        viewHolder.addContactButton.visibility = View.GONE
                        viewHolder.connectingButton.visibility = View.VISIBLE
                        viewHolder.viewProfileButton.visibility = View.GONE
                        viewHolder.connectingButton.setText(R.string.card_exchange_nearby_user_list_connecting_button)
                        // Disabling the button keeps any listener left over from an earlier
                        // ExchangeFailed bind from firing while a connection is in progress.
                        viewHolder.connectingButton.isEnabled = false
                        viewHolder.linkedMessage.visibility = View.GONE
                    }
                    is NearByPerson.PersonStatus.Exchanged -> {
                        viewHolder.addContactButton.visibility = View.GONE
                        viewHolder.connectingButton.visibility = View.GONE
                        viewHolder.viewProfileButton.visibility = View.VISIBLE
                        viewHolder.viewProfileButton.setOnClickListener {
                            viewHolder.manager.showProfile(person)
                        }
                        viewHolder.linkedMessage.visibility = View.VISIBLE
                        // The gray color is reset here because an ExchangeFailed bind sets the
                        // error color on the same view.
                        viewHolder.linkedMessage.setTextColor(
                            ContextCompat.getColor(viewHolder.linkedMessage.context, R.color.open_search_gray_text_color)
                        )
                        // 交換の種類に応じてアイコンと文言を切り替える
                        val messageRes = when (status.exchangeType.ordinal) {
                            // The case is chosen by the enum constant's ordinal, so reordering the
                            // exchangeType constants changes the mapping. Ordinals 0 and 1 show
                            // the blue icon, 2 shows none, and any later constant throws.
                            0 -> {
                                viewHolder.name.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.icon_eight_blue, 0)
                                R.string.v8_activity_near_by_exchange_status_already_exchanged
                            }
                            1 -> {
                                viewHolder.name.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.icon_eight_blue, 0)
                                R.string.v8_activity_near_by_exchange_status_exchanged
                            }
                            2 -> {
                                viewHolder.name.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
                                R.string.v8_activity_near_by_exchange_status_add_friend_card
                            }
                            else -> throw NoWhenBranchMatchedException()
                        }
                        viewHolder.linkedMessage.setText(messageRes)
                    }
                    is NearByPerson.PersonStatus.ExchangeFailed -> {
                        viewHolder.name.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
                        viewHolder.addContactButton.visibility = View.GONE
                        viewHolder.connectingButton.visibility = View.VISIBLE
                        viewHolder.viewProfileButton.visibility = View.GONE
                        // The button is re-enabled because a Connecting bind may have disabled it.
                        // A retry calls addContact again with the same person.
                        viewHolder.connectingButton.isEnabled = true
                        viewHolder.connectingButton.setText(R.string.v8_activity_near_by_exchange_item_exchange_retry)
                        viewHolder.connectingButton.setOnClickListener {
                            viewHolder.manager.addContact(person)
                        }
                        viewHolder.linkedMessage.visibility = View.VISIBLE
                        viewHolder.linkedMessage.setText(R.string.v8_activity_near_by_exchange_status_failed)
                        viewHolder.linkedMessage.setTextColor(
                            ContextCompat.getColor(viewHolder.linkedMessage.context, R.color.textinput_error_color)
                        )
                    }
                    else -> throw NoWhenBranchMatchedException()
                }
            }
            is FooterViewHolder -> {
                // The count is the manager size at bind time. The init subscription rebinds this
                // row on each update, so a list of 5 people shows 5 here.
                viewHolder.message.text = viewHolder.context.getString(
                    R.string.v8_activity_near_by_exchange_found_users,
                    manager.size
                )
            }
        }
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            // The layout is inflated against the parent with attachToRoot false, so RecyclerView
            // attaches the view itself while the parent's layout params still apply.
            0 -> ItemViewHolder(
                inflater.inflate(R.layout.near_by_exchange_person_list_item, viewGroup, false),
                manager,
                eightImageLoader,
                eventSubject,
                actionLogger,
                airshipUtil
            )
            1 -> FooterViewHolder(
                inflater.inflate(R.layout.near_by_exchange_person_list_footer, viewGroup, false)
            )
            else -> throw IllegalArgumentException("viewType = $viewType")
        }
    }
}
