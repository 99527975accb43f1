/*
 * Shows the stored front image of an unsent card photo, and the back image when there is one. The
 * user can flip between the sides and delete the record. The PhotoData comes from a parcelable
 * extra or is looked up by id, and the activity finishes when neither yields data or image loading
 * throws a NullPointerException. A confirmed delete removes the record, cancels its WorkManager
 * job, clears the send notification when hasKind3Photos reports none left, and returns
 * RESULT_DELETED. mDisplayCardFlag tracks which side the flip animation left visible.
 */
package net.dorviria.component.upload_card.ui.capture

import android.app.NotificationManager
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Camera
import android.graphics.Matrix
import android.os.Bundle
import android.text.TextUtils
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import android.view.animation.Animation
import android.view.animation.Transformation
import android.widget.ImageView
import android.widget.RelativeLayout
import androidx.appcompat.widget.Toolbar
import androidx.work.WorkManager
import dagger.android.support.DaggerAppCompatActivity
import java.util.UUID
import javax.inject.Inject
import kotlin.math.PI
import kotlin.math.sin
import net.dorviria.R
import net.dorviria.common.ui.dialogs.AlertDialogFragment
import net.dorviria.common.ui.dialogs.AlertDialogHelper
import net.dorviria.datasource.sqlite.PhotoData
import net.dorviria.datasource.sqlite.PhotoDataStore
import net.dorviria.domain.friendCardScan.PhotoId
import app.cardimage.AppUiUtils

class UnsentCardDetailActivity : DaggerAppCompatActivity(), AlertDialogFragment.DialogCallbacks {

    @Inject
    lateinit var mPhotoDataDao: PhotoDataStore

    private var mPhotoData: PhotoData? = null
    /**
     * false while the front is visible and true after an odd number of flips.
     */
    private var mDisplayCardFlag = false
    private var mCanDelete = false

    private var mFrontImage: ImageView? = null
    private var mBackImage: ImageView? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_unsent_card_detail)

        val toolbar = findViewById<Toolbar>(R.id.tool_bar)
        setSupportActionBar(toolbar)

        // The id lookup runs only when no parcelable was passed, which is the case for the
        // id-based createIntent.
        mPhotoData = intent.getParcelableExtra(RECEIVE_KEY_PHOTO_DATA)
        if (mPhotoData == null) {
            mPhotoData = mPhotoDataDao.findByPhotoId(intent.getStringExtra(RECEIVE_KEY_PHOTO_DATA_ID))
        }
        if (mPhotoData == null) {
            finish()
            return
        }
        // Delete is offered by default when the caller gave no flag.
        mCanDelete = this.intent.getBooleanExtra(RECEIVE_KEY_CAN_DELETE, true)

        mFrontImage = findViewById(R.id.activity_unsent_card_detail_front_image)
        // The catch also covers a file BitmapFactory cannot decode: decodeFile returns null, and
        // reading its width then throws.
        try {
            showImage(mFrontImage!!, mPhotoData!!.frontPath)
            // The back is loaded only for a double-sided card with a non-empty backPath; the title
            // and the rotate menu item test the same condition.
            if (mPhotoData!!.isDoubleSide && !TextUtils.isEmpty(mPhotoData!!.backPath)) {
                mBackImage = findViewById(R.id.activity_unsent_card_detail_back_image)
                showImage(mBackImage!!, mPhotoData!!.backPath!!)
            }
        } catch (e: NullPointerException) {
            finish()
            return
        }

        // A card with a back starts titled as the front side; a one-sided card gets the plain
        // title.
        AppUiUtils.setActionBarTitleRes(
            supportActionBar, true,
            if (mPhotoData!!.isDoubleSide && !TextUtils.isEmpty(mPhotoData!!.backPath)
            ) R.string.v8_activity_unsent_card_detail_title_front_string
        else R.string.v8_activity_unsent_card_detail_title_string
        )
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        // カードイメージ回転ボタン
        if (mPhotoData != null && mPhotoData!!.isDoubleSide && !TextUtils.isEmpty(mPhotoData!!.backPath)) {
            // Rotate uses MENU_ID_ROTATE as both group and item id, while delete sits in group 0.
            menu.add(MENU_ID_ROTATE, MENU_ID_ROTATE, 0, "rotate")
                .setIcon(R.drawable.ic_autorenew).setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS)
        }
        // カード情報削除ボタン
        if (mCanDelete) {
            menu.add(0, MENU_ID_DELETE, 0, "delete")
                .setIcon(R.drawable.ic_delete_white).setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS)
        }
        return super.onCreateOptionsMenu(menu)
    }

    override fun onDestroy() {
        // Dropping the drawables releases the decoded bitmaps along with the view references.
        if (mFrontImage != null) {
            mFrontImage!!.setImageDrawable(null)
            mFrontImage = null
        }
        if (mBackImage != null) {
            mBackImage!!.setImageDrawable(null)
            mBackImage = null
        }
        super.onDestroy()
    }

    override fun onDialogClicked(tag: String?, args: Bundle?, which: Int, isChecked: Boolean) {
        // Only the positive button of the delete confirmation tagged DIALOG_KEY_CHECK acts; any
        // other click is ignored.
        if (DIALOG_KEY_CHECK == tag && which == DialogInterface.BUTTON_POSITIVE) {
            val uuid = mPhotoData!!.workUUID

            // 名刺情報削除
            mPhotoDataDao.deleteByPhotoId(PhotoId(mPhotoData!!.photoId))

            // Work cancellation is skipped for an empty workUUID. Any other value must parse as a
            // UUID, since UUID.fromString throws on malformed text.
            if (uuid.isNotEmpty()) {
                // The query runs after the delete, so the removed record is no longer counted.
                val isExistKindCard = mPhotoDataDao.hasKind3Photos()
                val workId = UUID.fromString(uuid)

                // ワーク削除
                WorkManager.getInstance(this).cancelWorkById(workId)

                if (!isExistKindCard) {
                    // 消すものは未送信カード連携スキャンのものだけ
                    val notificationManager =
                        getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
                    notificationManager
                        .cancel(resources.getInteger(R.integer.notification_id_send_friend_card))
                }
            }
            // Callers detect the removal through RESULT_DELETED.
            setResult(RESULT_DELETED)
            finish()
        }
    }

    private fun showImage(image: ImageView, path: String) {
        val options = BitmapFactory.Options()

        // 画像サイズ読み込み
        options.inJustDecodeBounds = true
        BitmapFactory.decodeFile(path, options)

        // 画像読み込み
        options.inSampleSize = 2
        val width = options.outWidth
        val height = options.outHeight

        val matrix = Matrix()
        if (width > height) {
            // 横向きなら回転
            matrix.postRotate(90f)
        }

        options.inJustDecodeBounds = false
        var bitmap = BitmapFactory.decodeFile(path, options)
        // Applies the rotation with filtering; for portrait images the matrix is identity and only
        // a copy is made.
        bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height, matrix, true)

        image.setImageBitmap(bitmap)
    }

    override fun onDialogCancelled(tag: String?, args: Bundle?) {
        // NOP
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                this.finish()
                return true
            }
            // カード情報削除
            MENU_ID_DELETE -> {
                // The answer comes back through onDialogClicked with tag DIALOG_KEY_CHECK.
                AlertDialogHelper.showOkCancel(
                    supportFragmentManager,
                    null,
                    R.string.v8_dialog_title_check_string,
                    R.string.v8_activity_unsent_card_detail_dialog_check_delete_string,
                    DIALOG_KEY_CHECK,
                    null
                )
            }
            // 裏表の切り替え
            MENU_ID_ROTATE -> {
                // A new animation is built on each tap and pivots on the back image's center.
                // mBackImage is set because rotate is only offered when a back was shown.
                val flipAnimation =
                    FlipAnimation(mFrontImage!!, mBackImage!!, mBackImage!!.width / 2, mBackImage!!.height / 2)
                // When the back is visible, the roles are swapped so the back hides and the front
                // shows, and the rotation runs in reverse.
                if (mDisplayCardFlag) {
                    flipAnimation.showingFront = false
                    val view = flipAnimation.flipBackView
                    flipAnimation.flipBackView = flipAnimation.flipFrontView
                    flipAnimation.flipFrontView = view
                }
                val actionBar = supportActionBar
                // The flag and title change when the flip starts, not when it ends.
                mDisplayCardFlag = !mDisplayCardFlag

                val resId = if (mDisplayCardFlag)
                    R.string.v8_activity_unsent_card_detail_title_back_string
                else
                    R.string.v8_activity_unsent_card_detail_title_front_string

                actionBar!!.setTitle(resId)

                val root = findViewById<RelativeLayout>(R.id.activity_unsent_card_detail_root_layout)
                root.startAnimation(flipAnimation)
            }
        }
        // Delete and rotate fall through to super after handling; only home returns early.
        return super.onOptionsItemSelected(item)
    }

    /**
     * 回転アニメーション
     */
    inner class FlipAnimation(
        var flipFrontView: View,
        var flipBackView: View,
        centerX: Int,
        centerY: Int
    ) : Animation() {
        /**
         * Created in initialize, which Animation calls before the first applyTransformation.
         */
        private lateinit var camera: Camera
        /**
         * Ensures the visibility swap happens only once, at the midpoint.
         */
        private var flipped: Boolean = false
        var showingFront: Boolean = true

        private val centerX: Float = centerX.toFloat()
        private val centerY: Float = centerY.toFloat()

        init {
            // 500 ms, and fillAfter keeps the final transform after the animation ends.
            setDuration(500)
            fillAfter = true
            interpolator = AccelerateDecelerateInterpolator()
        }

        override fun applyTransformation(interpolatedTime: Float, t: Transformation) {
            // degrees is 180 times the progress: at 0.25 it is 45. From 0.5 on, 180 is subtracted,
            // so 0.75 gives -45 and the end gives 0. The hidden side turns in from the far edge
            // and the views swap while edge-on.
            val radians = (PI * interpolatedTime).toDouble()
            var degrees = (180.0 * radians / PI).toFloat()

            if (interpolatedTime >= 0.5f) {
                degrees -= 180.0f
                if (!this.flipped) {
                    flipFrontView.visibility = View.GONE
                    flipBackView.visibility = View.VISIBLE
                    this.flipped = true
                }
            }
            // Negated when flipping back so the card turns the opposite way.
            if (!showingFront) {
                degrees = -degrees
            }

            val matrix = t.matrix

            camera.save()
            // The card is pushed away by 150 times sin(pi t): zero at both ends and 150 at the
            // midpoint.
            camera.translate(0.0f, 0.0f, (150.0 * sin(radians)).toFloat())
            camera.rotateX(degrees)
            camera.getMatrix(matrix)
            camera.restore()

            // Shifting to the pivot and back makes the rotation turn about the image center
            // instead of the top-left corner.
            matrix.preTranslate(-centerX, -centerY)
            matrix.postTranslate(centerX, centerY)
        }

        override fun initialize(width: Int, height: Int, parentWidth: Int, parentHeight: Int) {
            super.initialize(width, height, parentWidth, parentHeight)
            this.camera = Camera()
        }
    }

    companion object {
        const val RECEIVE_KEY_PHOTO_DATA = "RECEIVE_KEY_PHOTO_DATA"
        const val RECEIVE_KEY_PHOTO_DATA_ID = "RECEIVE_KEY_PHOTO_DATA_ID"
        private const val RECEIVE_KEY_CAN_DELETE = "RECEIVE_KEY_CAN_DELETE"

        /**
         * Returned through setResult after a confirmed delete.
         */
        const val RESULT_DELETED = 1010

        private const val DIALOG_KEY_CHECK = "DIALOG_KEY_CHECK"

        /**
         * 削除メニューID
         */
        private const val MENU_ID_DELETE = 1
        /**
         * 回転メニューID
         */
        private const val MENU_ID_ROTATE = 0

        /**
         * インテント作成
         *
         * @param context Context
         * @param data    PhotoData
         * @return Intent
         */
        @JvmStatic
        fun createIntent(
            context: Context,
            data: PhotoData,
            canDelete: Boolean
        ): Intent {
            val intent = Intent(context, UnsentCardDetailActivity::class.java)
            intent.putExtra(RECEIVE_KEY_PHOTO_DATA, data)
            intent.putExtra(RECEIVE_KEY_CAN_DELETE, canDelete)
            return intent
        }

        /**
         * Passes only the id; onCreate finds no parcelable extra and loads the record with
         * findByPhotoId.
         */
        @JvmStatic
        fun createIntent(
            context: Context,
            photoDataId: String,
            canDelete: Boolean
        ): Intent {
            val intent = Intent(context, UnsentCardDetailActivity::class.java)
            intent.putExtra(RECEIVE_KEY_PHOTO_DATA_ID, photoDataId)
            intent.putExtra(RECEIVE_KEY_CAN_DELETE, canDelete)
            return intent
        }
    }
}
