/*
 * Shows a three-page swipeable guide to creating a company account, with arrow buttons and a page
 * indicator that follow the ViewPager. Each button gets a PageNavClickListener whose fixed index
 * picks its action: move back, move forward, open CreateCompanyAccountDialogFragment, or open a
 * manual URL. When the dialog reports success through its Listener callback, this screen finishes
 * and starts CreateCompanyAccountStep2Activity. Rx subscriptions are tied to the screen through
 * AutoDisposeDelegate via the AutoDisposable methods.
 */
package net.dorviria.component.companyDetail.ui.createCompanyAccount

import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.view.MenuItem
import android.widget.Button
import android.widget.ImageView
import androidx.appcompat.widget.Toolbar
import androidx.viewpager.widget.ViewPager
import com.jakewharton.rxbinding4.viewpager.pageSelections
import core.common.app.ui.pager.navigation.NavigationPage
import core.common.domain.logging.ActionLogger
import uikit.setUpHomeButton
import app.cardimage.setVisible
import app.util4.Preconditions
import core.common.util.rx.dispose.AutoDisposable
import core.common.util.rx.dispose.AutoDisposeDelegate
import dagger.android.support.DaggerAppCompatActivity
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.functions.Consumer
import javax.inject.Inject
import net.dorviria.R
import net.dorviria.common.ui.views.PagerIndicatorView
import net.dorviria.domain.company.CompanyId

class CreateCompanyAccountStep1Activity
    : DaggerAppCompatActivity(), CreateCompanyAccountDialogFragment.Listener, AutoDisposable
{
    @Inject
    lateinit var actionLogger: ActionLogger

    // Every AutoDisposable method below forwards to this delegate, and the pageSelections
    // subscription in onCreate is registered with it.
    private val autoDisposeDelegate = AutoDisposeDelegate()

    // Read on first access: a missing extra fails the null check, and an extra of another
    // Parcelable type fails the cast with ClassCastException.
    internal val companyId by lazy {
        val parcelable = intent.getParcelableExtra<Parcelable>(RECEIVE_KEY_COMPANY_ID)
        Preconditions.checkNotNull(parcelable)
        parcelable as CompanyId
    }

    // Internal so PageNavClickListener can read and move the pager; it must first be touched after
    // setContentView, since findViewById needs the inflated layout.
    internal val viewPager by lazy {
        findViewById<ViewPager>(R.id.image_pager)
    }

    // The on/off drawables are set once, on first access, which in onCreate comes before the pager
    // is bound.
    private val indicator by lazy {
        findViewById<PagerIndicatorView>(R.id.indicator).apply {
            onResourceId = R.drawable.indicator_on
            offResourceId = R.drawable.indicator_off
        }
    }

    // List order is display order, and its size of 3 also bounds the right button's visibility
    // check.
    private val pageItems by lazy {
        listOf(
                NavigationPage(viewPager, R.layout.page_create_company_account_1),
                NavigationPage(viewPager, R.layout.page_create_company_account_2),
                NavigationPage(viewPager, R.layout.page_create_company_account_3)
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_create_company_account_step1)
        setSupportActionBar(findViewById<Toolbar>(R.id.tool_bar))
        supportActionBar?.setUpHomeButton(true)

        val leftButton:  ImageView  = findViewById(R.id.left_button)
        val rightButton: ImageView  = findViewById(R.id.right_button)

        viewPager.adapter = PageItemPagerAdapter(pageItems)
        indicator.setViewPager(viewPager)

        // ページが切り替わったら左右ボタンの表示有無を変更する
        viewPager.pageSelections().subscribe(Consumer<Int> {
            // pageSelections also emits the current page when subscribed, so the buttons are
            // correct before any swipe: with 3 pages, page 0 hides left, page 2 hides right, and
            // page 1 shows both.
            leftButton.setVisible(it > 0)
            rightButton.setVisible(it < pageItems.count() - 1)
        }).autoDispose()

        // Indices match the branches of PageNavClickListener (0 back, 1 forward, 2 start, 3 more);
        // the activity is passed as the target and cast back there.
        leftButton.setOnClickListener(PageNavClickListener(0, this))
        rightButton.setOnClickListener(PageNavClickListener(1, this))
        findViewById<Button>(R.id.start_button).setOnClickListener(PageNavClickListener(2, this))
        findViewById<Button>(R.id.more_button).setOnClickListener(PageNavClickListener(3, this))
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            android.R.id.home -> {
                // The up button logs its action id and then just closes the screen.
                actionLogger.logId(199010004)
                finish()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    // Finishing before starting Step2 removes this screen from the back stack, so leaving Step2
    // does not return here.
    override fun onCreatedAccount() {
        finish()
        startActivity(Intent(this, CreateCompanyAccountStep2Activity::class.java))
    }

    override fun add(disposable: Disposable) { autoDisposeDelegate.add(disposable) }
    fun addChild(child: AutoDisposable) { autoDisposeDelegate.addChild(child) }
    override fun dispose() { autoDisposeDelegate.dispose(null) }
    override fun add(disposable: Disposable, tag: String?) { autoDisposeDelegate.add(disposable, tag) }
    override fun dispose(tag: String?) { autoDisposeDelegate.dispose(tag) }

    companion object {
        /**
         * Callers must put a CompanyId Parcelable under this key, or reading companyId fails.
         */
        const val RECEIVE_KEY_COMPANY_ID = "KEY_COMPANY_ID"
    }
}
