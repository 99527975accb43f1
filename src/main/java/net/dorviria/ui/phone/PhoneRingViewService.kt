/*
 * Shows a draggable overlay window with the company, name and title from a stored Card whose phone
 * number matches an incoming call number. onStartCommand enters the foreground with a notification
 * and ignores further starts while an overlay exists. Otherwise it looks up the number through
 * findMatchedCard and, on a match, adds the inflated view to WindowManager and fills its fields.
 * overlayView is the shared state: it is set when the view is added and cleared by the close
 * button or by onDestroy, each of which also removes the view. touchListener moves the window by
 * adding finger deltas to the window's layout position.
 */
package net.dorviria.ui.phone

import android.app.Service
import android.content.Context
import android.content.Intent
import android.database.Cursor
import android.graphics.PixelFormat
import android.graphics.PointF
import android.os.Build
import android.os.IBinder
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView
import javax.inject.Inject
import lib.app.AppComponentHolder
import lib.app.common.dpToPx
import lib.app.common.requireNotNull
import lib.app.core.createNotificationBuilder
import lib.app.data.local.PersonCursorReader
import lib.app.data.local.PersonRecord
import lib.app.data.local.sqlite.DatabaseHelper
import lib.app.domain.card.format.formatDepartmentAndTitle
import lib.app.presentation.resource.ContextStringProvider
import lib.app.ui.helper.ViewHelper
import net.dorviria.R
import net.dorviria.domain.card.Card

class PhoneRingViewService : Service() {
    /**
     * Injected in onCreate, so it is ready before onStartCommand queries the database.
     */
    @Inject lateinit var databaseHelper: DatabaseHelper
    /**
     * Non-null exactly while the overlay is attached, and also acts as the guard against showing a
     * second overlay.
     */
    private var overlayView: View? = null
    private val windowManager by lazy { getSystemService(Context.WINDOW_SERVICE) as WindowManager }

    override fun onCreate() {
        super.onCreate()
        AppComponentHolder.component().inject(this)
    }

    /**
     * The service is only started, never bound.
     */
    override fun onBind(intent: Intent): IBinder? = null

    override fun onDestroy() {
        super.onDestroy()
        // Removes a still-shown overlay so the window does not outlive the service.
        overlayView?.also { windowManager.removeView(it) }
        overlayView = null
    }

    override fun onStartCommand(intent: Intent, flags: Int, startId: Int): Int {
        super.onStartCommand(intent, flags, startId)

        val notificationId = resources.getInteger(R.integer.notification_id_phone_ring_view_service)
        val title = resources.getString(R.string.name_display_incoming_android_notification)
        val notification = createNotificationBuilder(this, null, title)
                .build()
        // This runs on every start, before the early return, because the service is launched with
        // startForegroundService and must call startForeground.
        startForeground(notificationId, notification)

        // 既にオーバーレイ表示している場合には新規通知を無視して終了。
        if (overlayView != null) return START_NOT_STICKY

        // The number comes from the extra set by PhoneStateReceiver. With no match nothing is
        // shown, but the service stays in the foreground until it is stopped.
        intent.getStringExtra("RECEIVE_KEY_PHONE_NUMBER")
                .requireNotNull()
                .findMatchedCard()
                ?.also { (matchType, phoneNumber, card) ->
                    overlayView = LayoutInflater.from(this)
                            .inflate(R.layout.service_phone_ring_view, null)
                            .apply {
                                // From Android O on the overlay type is TYPE_APPLICATION_OVERLAY,
                                // and older releases use TYPE_SYSTEM_ALERT. In both cases the
                                // window is 236 dp wide, cannot take focus and may show over the
                                // lock screen.
                                val param = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                                    WindowManager.LayoutParams(
                                            this@PhoneRingViewService.dpToPx(236),
                                            WindowManager.LayoutParams.WRAP_CONTENT,
                                            WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY,
                                            WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED or
                                                    WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN or
                                                    WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
                                            PixelFormat.TRANSLUCENT
                                    )
                                } else {
                                    WindowManager.LayoutParams(
                                            this@PhoneRingViewService.dpToPx(236),
                                            WindowManager.LayoutParams.WRAP_CONTENT,
                                            WindowManager.LayoutParams.TYPE_SYSTEM_ALERT,
                                            WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED or
                                                    WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN or
                                                    WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
                                            PixelFormat.TRANSLUCENT
                                    )
                                }
                                // The view is attached first, and the following apply fills its
                                // text.
                                windowManager.addView(this, param)
                            }.apply {
                                val nameText = findViewById<TextView>(R.id.nameText)
                                val companyText = findViewById<TextView>(R.id.companyNameText)
                                val titleText = findViewById<TextView>(R.id.titleText)
                                val phoneNumberText = findViewById<TextView>(R.id.phoneText)

                                companyText.text = card.companyName
                                phoneNumberText.text = phoneNumber

                                // COMPANY_ONLY hides the name and title, while COMPANY_AND_NAME
                                // fills them from the card.
                                if (matchType == MatchType.COMPANY_ONLY) {
                                    nameText.visibility = View.GONE
                                    titleText.visibility = View.GONE
                                } else if (matchType == MatchType.COMPANY_AND_NAME) {
                                    nameText.text = card.fullName
                                    titleText.text = formatDepartmentAndTitle(card, ContextStringProvider(this@PhoneRingViewService))
                                }
                                setOnTouchListener(touchListener)
                                findViewById<ImageView>(R.id.closeButton)
                                        .setOnClickListener {
                                            // Closing removes only the overlay; the service keeps
                                            // running, so a later start can show a new one.
                                            overlayView?.also { windowManager.removeView(it) }
                                            overlayView = null
                                        }
                            }
                }
        return START_NOT_STICKY
    }

    /**
     * 着信した電話番号に一致するカードを検索する関数。
     *   - 携帯電話番号が一致したカードがあれば、そのカードと携帯電話番号を会社名・氏名表示として返す。
     *   - 会社電話番号が一致したカードが1枚のみの場合は、そのカードと会社電話番号を会社名・氏名表示として返す。
     *   - 会社電話番号が一致したカードが2枚以上の場合は、2枚目のカードと会社電話番号を会社名のみの表示として返す。
     *   - 一致するカードが無い場合は null を返す。
     */
    private fun String.findMatchedCard(): Triple<MatchType, String, Card>? {
        // Empty input returns null before any query runs.
        if (isEmpty()) return null
        // Example: for 0312345678 the leading zero is dropped, giving 312345678, and the pattern
        // becomes %3%1%2%3%4%5%6%7%8. LIKE then matches stored numbers that contain these digits
        // in order, with anything such as hyphens or a prefix between them.
        val phoneNumberExcludeHead0 = replace("^0".toRegex(), "")
        // This normalized form is used to compare each candidate exactly after the broad LIKE
        // filter.
        val phoneNumberStandard = ViewHelper.normalizePhoneNumber(this)
        val phoneNumberWithWildcard = "%${phoneNumberExcludeHead0.toList().joinToString("%")}"
        // 電話番号はSQL文に埋め込まず、バインド引数として渡す。
        val query = "SELECT * FROM PERSONS INNER JOIN ( select * from CARDS where (FRONT_COMPANY_PHONE_NUMBER like ? OR FRONT_MOBILE_PHONE_NUMBER like ?) AND DISPLAY_ORDER = 1 ) AS CARDS ON PERSONS.PERSON_ID = CARDS.PERSON_ID; "
        val database = databaseHelper.getDatabase()
        var cursor: Cursor? = null
        val personList = try {
            // The finally block closes the cursor and ends the transaction, which is committed
            // only if setTransactionSuccessful was reached.
            database.beginTransaction()
            cursor = database.rawQuery(query, arrayOf(phoneNumberWithWildcard, phoneNumberWithWildcard))
            val result = ArrayList<PersonRecord>()
            // Column indexes are resolved once and reused for every row.
            val columnIndex = PersonCursorReader.ColumnIndex(cursor)
            while (cursor.moveToNext()) {
                result.add(PersonCursorReader.readPerson(cursor, columnIndex))
            }
            database.setTransactionSuccessful()
            result
        } finally {
            cursor?.close()
            database.endTransaction()
        }
        val cardList = personList.map { it.card }
        var newCard: Card? = null
        // Because LIKE accepts any number holding the digits in order, each card is checked again
        // on its normalized mobile number first and then its company number. A mobile match
        // returns at once, and company matches are counted through newCard.
        cardList.map {
            if (ViewHelper.normalizePhoneNumber(it.mobilePhoneNumber) == phoneNumberStandard) {
                // 携帯電話番号と一致するカードを表示
                return Triple(MatchType.COMPANY_AND_NAME, it.mobilePhoneNumber, it)
            } else if (ViewHelper.normalizePhoneNumber(it.companyPhoneNumber) == phoneNumberStandard) {
                // 会社電話番号が一致するカードが2枚以上存在する場合は、2枚目のカードを会社名のみで表示。
                if (newCard != null) {
                    return Triple(MatchType.COMPANY_ONLY, it.companyPhoneNumber, it)
                }
                newCard = it
            }
        }

        // Null when no card matched on either number.
        return newCard?.let { Triple(MatchType.COMPANY_AND_NAME, it.companyPhoneNumber, it) }
    }

    /**
     * Selects which overlay fields are filled.
     */
    enum class MatchType {
        COMPANY_ONLY,
        COMPANY_AND_NAME
    }

    /**
     * Belongs to the service, so offset starts at zero and keeps growing across every overlay this
     * instance shows.
     */
    private val touchListener = object : View.OnTouchListener {
        private val offset = PointF()
        private val lastTouch = PointF()
        override fun onTouch(view: View, motionEvent: MotionEvent): Boolean {
            val current = PointF(motionEvent.rawX, motionEvent.rawY)
            when (motionEvent.action) {
                MotionEvent.ACTION_DOWN ->
                    lastTouch.set(current)
                MotionEvent.ACTION_MOVE -> {
                    val param = view.layoutParams as? WindowManager.LayoutParams ?: return false
                    // Example: a move from rawX 100 to 130 adds 30 to offset.x, and the window's x
                    // becomes offset.x.
                    offset.x += current.x - lastTouch.x
                    offset.y += current.y - lastTouch.y
                    lastTouch.set(current)
                    param.x = offset.x.toInt()
                    param.y = offset.y.toInt()
                    // overlayView is the only view given this listener, so it is the view being
                    // dragged.
                    windowManager.updateViewLayout(overlayView, param)
                }
            }

            // The event is left unconsumed, so the view's own touch handling still runs.
            return false
        }
    }
}
