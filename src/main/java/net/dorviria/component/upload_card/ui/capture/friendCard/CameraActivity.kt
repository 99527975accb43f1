/*
 * Runs a card capture camera screen whose bottom navigation swaps the container between a
 * QuickScanFragment, a DalvaLorFragment and a QRCodeScanFragment, and stores the chosen scan mode
 * in preferences. A lazily built CameraViewModel shares the injected camera manager, detector,
 * image processor and this activity's coroutine scope holder, and reaches the camera through its
 * presenter. The lifecycle callbacks drive the camera in a fixed order: the view model initializes
 * in onStart, the camera starts in onResume, native detection results are reset and the camera is
 * stopped in onPause, and everything is released in onDestroy. Camera events come back through the
 * listener interfaces: readiness is forwarded to the current fragment, a detected preview size
 * resizes the preview, and an open failure becomes a dialog through a state flow. The friend card
 * photo data store drives a badge on the sequential tab and an unsent-card prompt.
 */
package net.dorviria.component.upload_card.ui.capture.friendCard

import detector.DetectionMode
import detector.SwitchableBizCardDetector
import intentresolver.ActivityIntentResolver
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.view.Gravity
import android.view.MenuItem
import android.view.SurfaceView
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.activity.addCallback
import androidx.constraintlayout.widget.ConstraintSet
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import camera.CameraManager
import camera.PreviewSize
import camera.CameraReadyListener
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.welrerio.smartcapture.AutoBizCardDetector
import com.welrerio.smartcapture.ImageProcessor
import dagger.android.support.DaggerAppCompatActivity
import util.AirshipUtil
import util.inflate
import actionlog.ActionLogger
import preferences.EightSharedPreferences
import scanmode.ScanMode
import airship.AirshipScreen
import airship.ScanListener
import photodata.PhotoDataStore
import photodata.PhotoDataStoreFactory
import javax.inject.Inject
import usecase.SaveCameraSideShootModeStateUseCaseFactory
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import net.dorviria.R
import net.dorviria.common.ui.dialogs.AlertDialogFragment
import net.dorviria.common.ui.fragments.QRCodeScanFragment
import net.dorviria.component.upload_card.databinding.ActivityCameraBinding
import net.dorviria.component.upload_card.ui.fenbeRa.SequentialFenbeRaListActivity
import net.dorviria.datasource.sqlite.PhotoDataStore as PhotoDataDao
import net.dorviria.domain.card.Card
import repository.ApplicationFlagRepository
import fullscreen.FullScreenHelper
import cameraoperator.CameraOperator
import cameraoperator.CameraOperatorImpl
import preview.CameraPreviewListener
import app.util4.DimensionUtils
import coroutine.CoroutineScopeHolder
import coroutine.collectWithLifecycle
import disposable.ChildDisposable
import disposable.DisposableDelegate

/**
 * Camera operations come from a CameraOperatorImpl that is wired up in onCreate through
 * initCameraOperator, and subscriptions passed to autoDispose belong to the DisposableDelegate,
 * whose dispose is called at the end of onDestroy.
 */
class CameraActivity : DaggerAppCompatActivity(),
    CameraReadyListener, ScanListener, CameraViewModel.CameraStateListener,
    CameraPreviewListener,
    CameraOperator by CameraOperatorImpl(), ChildDisposable by DisposableDelegate(),
    AlertDialogFragment.AlertDialogFragmentListener, QRCodeScanFragment.Listener {

    @Inject
    internal lateinit var eightSharedPreferences: EightSharedPreferences
    @Inject
    lateinit var applicationFlagRepository: ApplicationFlagRepository
    @Inject
    lateinit var airshipUtil: AirshipUtil
    @Inject
    lateinit var actionLogger: ActionLogger
    @Inject
    internal lateinit var imageProcessor: ImageProcessor
    @Inject
    internal lateinit var switchableBizCardDetector: SwitchableBizCardDetector
    @Inject
    internal lateinit var cameraManager: CameraManager
    @Inject
    lateinit var activityIntentResolver: ActivityIntentResolver
    @Inject
    lateinit var photoDataDao: PhotoDataDao
    @Inject
    lateinit var saveCameraSideShootModeStateUseCaseFactory: SaveCameraSideShootModeStateUseCaseFactory
    @Inject
    lateinit var photoDataStoreFactory: PhotoDataStoreFactory

    private lateinit var binding: ActivityCameraBinding

    /**
     * Scoped to Card.Kind.Friend and created on first access, which happens in onCreate after
     * super.onCreate has run the Dagger injection that fills photoDataStoreFactory.
     */
    private val photoDataStore: PhotoDataStore by lazy { photoDataStoreFactory.create(Card.Kind.Friend) }
    private val coroutineScope = CoroutineScopeHolder()

    /**
     * Inflated into the sequential_scan menu item on first read only, so the badge view is added
     * once; it must not be read before binding is assigned in onCreate.
     */
    private val bottomNavigationDalvaLorBadge: View by lazy {
        binding.bottomNavigation.run {
            val scanModeDalvaLorView = findViewById<FrameLayout>(R.id.sequential_scan)
            getBottomNavigationBadge(scanModeDalvaLorView)
        }
    }

    /**
     * Passes this activity as the state listener; the first read is initCameraOperator in
     * onCreate, after injection, so every injected argument is already set.
     */
    private val viewModel: CameraViewModel by lazy {
        CameraViewModel(
            this,
            cameraManager,
            switchableBizCardDetector,
            imageProcessor,
            saveCameraSideShootModeStateUseCase,
            coroutineScope
        )
    }

    private val saveCameraSideShootModeStateUseCase: SaveCameraSideShootModeStateUseCaseFactory.SaveCameraSideShootModeStateUseCase by lazy {
        // Reads the factory state's current value once, so later changes to useCaseState do not
        // reach the view model that already holds this use case.
        saveCameraSideShootModeStateUseCaseFactory.useCaseState.value
    }

    /**
     * Set to true by onCameraOpenFailed and turned into a dialog by the collector in onCreate;
     * because a StateFlow hands its current value to every new collector, the tag check there
     * keeps a restarted collection from stacking a second dialog.
     */
    private val cameraOpenFailed = MutableStateFlow(false)

    /**
     * Runs at construction, so the native library is loaded before onCreate calls the native
     * detector methods.
     */
    init {
        org.opencv.android.OpenCVLoader.initDebug()
        System.loadLibrary("smart-capture-lib")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // 戻るボタン後方実行制御
        onBackPressedDispatcher.addCallback(this) {
            // Controls are disabled while a tab switch is in progress and re-enabled by
            // onStartPreview, so a back press in between is ignored.
            if (viewModel.allControlEnabled.not()) {
                // 全操作抑止されている場合は処理を行わない
                return@addCallback
            }

            // これより下の階層の戻り処理をここに書く
            finish()
        }

        // Must run before setContentView, because the binding below needs the same view model
        // instance.
        this.initCameraOperator(viewModel, cameraManager)

        // The layout's binding expressions read from this view model.
        binding = DataBindingUtil.setContentView<ActivityCameraBinding>(this, R.layout.activity_camera).also {
            it.viewModel = viewModel
        }

        if (applicationFlagRepository.isInitialized().not()) {
            applicationFlagRepository.markInitialized()
        }

        // The navigation listener has to be installed before selectedItemId is assigned below,
        // because that assignment is what runs onBottomNavigationItemSelected and loads the first
        // fragment.
        initViews()

        // 連続読み取りの未送信件数をバッジに反映する
        photoDataStore.observeChanges()
            .map { photoDataStore.cards.size }
            .subscribe { updateDalvaLorBadge(it) }
            .autoDispose()

        // 一度に検出する名刺の最大数を設定する
        AutoBizCardDetector.nativeSetMaxRectangleCount(switchableBizCardDetector.detector.ptr, MAX_FRIEND_CARD_DETECT_COUNT)

        // Only on a fresh start; on recreation the fragment manager restores the container
        // fragment and onRestoreInstanceState restores the detection mode. The native detector is
        // capped above at MAX_FRIEND_CARD_DETECT_COUNT, which is 4 rectangles.
        if (savedInstanceState == null) {
            // スキャンのタイプを判定してボトムナビゲーションの選択を変更する
            val scanMode = eightSharedPreferences.scanMode
            binding.bottomNavigation.selectedItemId = scanMode.itemId
        }

        // Error dialogs
        cameraOpenFailed.filter {
            // Passes only a true value, and only while no dialog with this tag is showing.
            it && supportFragmentManager.findFragmentByTag(DIALOG_TAG_FAILED_START_PREVIEW) == null
        }.onEach {
            AlertDialogFragment.AlertDialogFragmentBuilder().run {
                titleResId = R.string.bizcard_snap_alert_open_camera_error_title
                messageResId = R.string.bizcard_snap_alert_open_camera_error_description
                positiveButtonResId = R.string.common_action_ok
                // The dialog cannot be dismissed by cancelling, so its OK button, which
                // onDialogClicked maps to finish(), is the only way out.
                cancelable = false
                build()
            }.show(supportFragmentManager, DIALOG_TAG_FAILED_START_PREVIEW)
        }.collectWithLifecycle(lifecycle, Lifecycle.State.STARTED)
    }

    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        super.onRestoreInstanceState(savedInstanceState)
        // ActivityのRecreate時にViewModelが初期化されるため、
        // 再度シャッターボタンの状態を戻す
        val scanMode = ScanMode.fromItemId(binding.bottomNavigation.selectedItemId)
        // Recreation builds a fresh view model, so the mode is rebuilt from the restored tab; for
        // example, the sequential tab gives MANUAL. fromItemId throws if the selected id matches
        // no scan mode.
        val detection = when (scanMode) {
            ScanMode.QUICK_SCAN -> DetectionMode.AUTO
            ScanMode.SEQUENTIAL_SCAN -> DetectionMode.MANUAL
            ScanMode.QR_CODE_SCAN -> DetectionMode.MANUAL
        }
        viewModel.setScreenState(detection)
    }

    override fun onStart() {
        super.onStart()
        // Runs on every start, not only the first one, inside the activity's scope, which is
        // cancelled in onDestroy.
        coroutineScope.launch { viewModel.initialize() }
        airshipUtil.trackScreen(AirshipScreen.CAMERA)
    }

    override fun onResume() {
        super.onResume()
        coroutineScope.launch {
            try {
                // Only a RuntimeException is turned into onStartFailed; any other exception is not
                // caught here.
                viewModel.presenter.camera.start()
            } catch (_: RuntimeException) {
                viewModel.cameraStateListener.onStartFailed()
            }
        }
        // Shares the activity scope; the view is stopped in onPause and released in onDestroy.
        binding.regionDisplayView.launch(coroutineScope)
    }

    override fun onPause() {
        // Detection state is cleared before the camera stops, so a later resume starts with no
        // stale rectangles; the finally block still runs super.onPause even if either call throws.
        try {
            // 検出結果をリセットする
            AutoBizCardDetector.nativeResetDetectedInfo(switchableBizCardDetector.detector.ptr)
            viewModel.presenter.camera.stop()
        } finally {
            super.onPause()
            binding.regionDisplayView.stop()
        }
    }

    override fun onDestroy() {
        // Releases the view first, then the view model, and cancels the scope and disposes
        // subscriptions only after super.onDestroy.
        binding.regionDisplayView.release()
        try {
            viewModel.release()
        } finally {
            super.onDestroy()
        }
        coroutineScope.cancel()
        dispose()
    }

    /**
     * Called with false at the start of a tab switch and with true once the preview starts.
     */
    override fun enableAllControl(enable: Boolean) {
        viewModel.allControlEnabled = enable
    }

    override fun onAttach(surfaceView: SurfaceView) {
        viewModel.attachSurfaceView(surfaceView)
    }

    override fun onStartPreview() {
        enableAllControl(true)
    }

    /**
     * The exception is recorded only when one is given, but the dialog is triggered either way.
     */
    override fun onCameraOpenFailed(throwable: Throwable?) {
        throwable?.let { FirebaseCrashlytics.getInstance().recordException(it) }
        cameraOpenFailed.value = true
    }

    /**
     * Cancellation needs no handling: the failure dialog cannot be cancelled, and dismissing the
     * unsent-card prompt should do nothing.
     */
    override fun onDialogCancelled(tag: String?, args: Bundle?) {
    }

    /**
     * Dialogs are told apart by tag; a negative button or any other tag leaves the screen as it
     * is.
     */
    override fun onDialogClicked(tag: String?, args: Bundle?, which: Int, isChecked: Boolean) {
        when (tag) {
            DIALOG_TAG_UNSENT_CARD_CONFIRM -> when (which) {
                DialogInterface.BUTTON_POSITIVE -> startActivity(Intent(this, SequentialFenbeRaListActivity::class.java))
            }
            DIALOG_TAG_FAILED_START_PREVIEW -> if (which == DialogInterface.BUTTON_POSITIVE) finish()
        }
    }

    override fun onCameraReady() {
        val fragment = supportFragmentManager.findFragmentById(R.id.container)
        delegateOnCameraReady(fragment)
    }

    /**
     * Only QuickScanFragment and DalvaLorFragment receive the notice; a QRCodeScanFragment or an
     * empty container gets nothing.
     */
    private fun delegateOnCameraReady(fragment: Fragment?) {
        // 保留中のトランザクションを反映してからフラグメントに通知する
        supportFragmentManager.executePendingTransactions()
        (fragment as? QuickScanFragment)?.onCameraReady()
        (fragment as? DalvaLorFragment)?.onCameraReady()
    }

    /**
     * The badge is inflated without a parent and then added centred, with margins of 18 dp at the
     * bottom and 16 dp on the left, converted to pixels for this context.
     */
    private fun getBottomNavigationBadge(scanModeView: FrameLayout): View {
        // Badgeのlayoutを取得
        val inflateScanModeView = scanModeView.inflate(R.layout.part_botttom_navigation_red_badge_6dp, attachToParent = false)

        val layoutParams = FrameLayout.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        ).apply {
            gravity = Gravity.CENTER
            bottomMargin = DimensionUtils.toPx(inflateScanModeView.context, 18)
            leftMargin = DimensionUtils.toPx(inflateScanModeView.context, 16)
        }
        scanModeView.addView(inflateScanModeView, layoutParams)
        return inflateScanModeView
    }

    /**
     * Inverse of itemId; it throws IllegalArgumentException for an id that belongs to no scan
     * mode.
     */
    private fun ScanMode.Companion.fromItemId(itemId: Int): ScanMode =
        ScanMode.entries.find { it.itemId == itemId } ?: throw IllegalArgumentException("itemId is $itemId")

    /**
     * Each scan mode maps to its own menu id, which lets fromItemId find a unique match.
     */
    private val ScanMode.itemId: Int
        get() = when (this) {
            ScanMode.QUICK_SCAN -> R.id.quick_scan
            ScanMode.SEQUENTIAL_SCAN -> R.id.sequential_scan
            ScanMode.QR_CODE_SCAN -> R.id.qr_code_scan
        }

    private fun initViews() {
        FullScreenHelper.hideSystemUi(this)
        // Hides the system bars once here; onWindowFocusChanged hides them again each time focus
        // returns.
        binding.bottomNavigation.setOnNavigationItemSelectedListener { onBottomNavigationItemSelected(it) }
    }

    /**
     * ボトムナビゲーションのタブ選択時の処理
     */
    private fun onBottomNavigationItemSelected(item: MenuItem): Boolean {
        val scanMode = ScanMode.fromItemId(item.itemId)

        // すでにこのタブが選ばれている場合はreturn
        val containerFragment = supportFragmentManager.findFragmentById(R.id.container)
        // Reselecting the visible mode returns before controls are disabled, before anything is
        // logged and before the fragment is replaced.
        if ((containerFragment is QuickScanFragment && scanMode == ScanMode.QUICK_SCAN)
            || (containerFragment is DalvaLorFragment && scanMode == ScanMode.SEQUENTIAL_SCAN)
            || (containerFragment is QRCodeScanFragment && scanMode == ScanMode.QR_CODE_SCAN)
        ) {
            return true
        }

        // タブの切り替え中は全操作を抑止する
        enableAllControl(false)

        // ScanModeの変更
        eightSharedPreferences.scanMode = scanMode
        // Each mode logs its own action id and saves its own token string.
        when (scanMode) {
            ScanMode.QUICK_SCAN -> {
                actionLogger.logId(999006001) // 自動スキャン
                airshipUtil.saveToken("quick_scan")
            }
            ScanMode.SEQUENTIAL_SCAN -> {
                actionLogger.logId(999006002) // 手動スキャン
                airshipUtil.saveToken("manual_scan")
            }
            ScanMode.QR_CODE_SCAN -> {
                actionLogger.logId(123010081) // QRスキャン
                airshipUtil.saveToken("qr_scan")
            }
        }

        // 各タブのFragmentインスタンス生成
        val nextFragment = when (scanMode) {
            ScanMode.QUICK_SCAN -> {
                QuickScanFragment().apply { arguments = Bundle() }
            }
            ScanMode.SEQUENTIAL_SCAN -> {
                DalvaLorFragment().apply { arguments = Bundle() }
            }
            ScanMode.QR_CODE_SCAN -> {
                QRCodeScanFragment()
            }
        }

        // Fragmentを差し替え、QRコード読取時はオーバーレイを隠す
        when (scanMode) {
            ScanMode.QUICK_SCAN, ScanMode.SEQUENTIAL_SCAN -> {
                // commitNow attaches the camera fragment at once, and showing the overlay is
                // posted so it runs on a later pass of the main loop.
                supportFragmentManager.beginTransaction().replace(R.id.container, nextFragment, "").commitNow()
                Handler().
                    post { showOverlay() }
            }
            // The overlay is hidden at once, while the QR fragment is committed asynchronously.
            ScanMode.QR_CODE_SCAN -> {
                binding.overlay.visibility = View.GONE
                supportFragmentManager.beginTransaction().replace(R.id.container, nextFragment, "").commit()
            }
        }

        // 切り替え後のフラグメントにカメラ準備完了を通知する
        if (viewModel.takingPicture.get()) {
            // Happens only while takingPicture is set; the launch runs delegateOnCameraReady
            // inside the activity scope rather than inline.
            coroutineScope.launch { delegateOnCameraReady(nextFragment) }
        }

        // タブに合わせて、画面状態を更新する
        val detection = when (scanMode) {
            // Same mapping as onRestoreInstanceState: only QUICK_SCAN uses automatic detection.
            ScanMode.QUICK_SCAN -> DetectionMode.AUTO
            ScanMode.SEQUENTIAL_SCAN -> DetectionMode.MANUAL
            ScanMode.QR_CODE_SCAN -> DetectionMode.MANUAL
        }
        viewModel.setScreenState(detection)

        // The prompt appears every time this tab is chosen while unsent cards exist. Its positive
        // button opens SequentialFenbeRaListActivity.
        if (scanMode == ScanMode.SEQUENTIAL_SCAN) {
            // 連続読み取りモードのタブを切り替えるたびに未送信名刺の存在を確認します
            if (photoDataStore.cards.size > 0) {
                showUnsentCardConfirmDialog()
            }
        }
        // Returning true lets the navigation view show the tapped item as selected.
        return true
    }

    private fun showOverlay() {
        binding.overlay.visibility = View.VISIBLE
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        // Focus returns, for example, after a dialog closes, and the system bars may reappear
        // while it is away.
        if (hasFocus) {
            FullScreenHelper.hideSystemUi(this)
        }
    }

    /**
     * Changes the margin only when the view has MarginLayoutParams; otherwise it returns and the
     * view is left as it was.
     */
    private fun setLeftMargin(view: View, leftMargin: Int) {
        view.layoutParams = (view.layoutParams as? ViewGroup.MarginLayoutParams)
            ?.apply {
                this.leftMargin = leftMargin
            } ?: return
    }

    private fun setPreviewSize(previewSize: PreviewSize) {
        val (previewViewWidth, previewViewHeight) = Pair(binding.previewLayout.width, binding.previewLayout.height)
        // This is the width the view gets at the camera's aspect ratio. For example, a 1080x1920
        // layout and a 1920x1080 preview give 1920*1920/1080, which truncates to 3413.
        val previewViewHeightViaPreviewSize = (previewViewHeight.toFloat() * previewSize.width.toFloat() / previewSize.height.toFloat()).toInt()
        // プレビューが横にはみ出す場合は中央に寄せる
        if (previewViewHeightViaPreviewSize > previewViewWidth) {
            // Shifts left by half of the overflow to centre the preview: (1080-3413)/2 = -1166.5
            // pixels. If the layout has not been measured yet, both sizes are 0 and no shift is
            // made.
            binding.previewView.translationX = ((previewViewWidth - previewViewHeightViaPreviewSize) / 2f)
        }
        ConstraintSet().run {
            clone(binding.previewLayout)
            // The "w," prefix makes the constraint set derive the width from the height at
            // width:height, which matches the computation above.
            setDimensionRatio(binding.previewView.id, "w,${previewSize.width}:${previewSize.height}")
            applyTo(binding.previewLayout)
        }
    }

    /**
     * Only the preview size is used; pictureSize is ignored here.
     */
    override fun onCameraPreviewSizeDetected(previewSize: PreviewSize, pictureSize: PreviewSize) {
        // カメラプレビューのサイズが決まった段階でSurfaceViewのサイズを反映する
        setPreviewSize(previewSize)
    }

    private fun showUnsentCardConfirmDialog() {
        AlertDialogFragment.AlertDialogFragmentBuilder().run {
            titleResId = R.string.v8_activity_camera_unsent_card_confirm_dialog_title
            messageResId = R.string.v8_activity_camera_unsent_card_confirm_dialog_message
            positiveButtonResId = R.string.v8_common_confirm
            negativeButtonResId = R.string.v8_dialog_button_cancel_string
            // A tap outside or the cancel button only dismisses the prompt, because
            // onDialogClicked acts only on the positive button for this tag.
            cancelOnTouchOutside = true
            build()
        }.show(supportFragmentManager, DIALOG_TAG_UNSENT_CARD_CONFIRM)
    }

    private fun updateDalvaLorBadge(itemCount: Int) {
        // Hidden at 0 and shown for any positive count; the first call inflates the badge through
        // the lazy property.
        bottomNavigationDalvaLorBadge.visibility = if (itemCount == 0) {
            View.GONE
        } else {
            View.VISIBLE
        }
    }

    /**
     * Each dialog tag is used both to show its dialog and to route its clicks in onDialogClicked.
     */
    companion object {
        private const val DEFAULT_MAX_COUNT = 50
        private const val MAX_FRIEND_CARD_DETECT_COUNT = 4
        private const val DIALOG_TAG_UNSENT_CARD_CONFIRM = "DIALOG_TAG_UNSENT_CARD_CONFIRM"
        private const val DIALOG_TAG_FAILED_START_PREVIEW = "DIALOG_TAG_FAILED_START_PREVIEW"
    }
}
