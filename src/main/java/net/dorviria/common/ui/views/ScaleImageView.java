/*
 * A zoomable, pannable image view that places its picture only through an image Matrix. setFrame
 * fits the image into 90% of the view and records that scale as the lower limit. onTouchEvent
 * turns single-finger drags into translations, two-finger spreads into scale steps about the view
 * center, and double taps into a toggle between the fit scale and 4x. Zooms go through zoomAt, and
 * each touch-driven change ends in clampTranslation before setImageMatrix shows it. All methods
 * share the matrix and the touch-tracking fields, so getScale and the translate getters read
 * whatever the last step left there.
 */
package net.dorviria.common.ui.views;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * 2つのタッチで2点を選択する場合は、ピンチなのでタッチ位置の座標がピンチによって変わる
 * したがって、ズームの平行移動は、ピンチするたびに
 * 1点をタッチした場合の単一のタッチをずらすと、タッチされた位置にスライドすることに
 * そのため、2つのタッチをずらすことにはできない
 */
public class ScaleImageView extends AppCompatImageView implements View.OnTouchListener {
    public Matrix matrix; // 画像が置かれている座標

    // imageViewのサイズ
    public int viewWidth;
    public int viewHeight;

    public int imageWidth;
    public int imageHeight;

    /**
     * Scratch buffer that getScale, getTranslateX and getTranslateY overwrite on each call, so
     * only the latest reading is valid.
     */
    public final float[] matrixValues = new float[9];

    // for double tap to zoom.
    public float fitScale;
    /**
     * Set to the fit scale by setFrame; zoomAt refuses any step that would go below it, and a
     * double tap zooms back to it.
     */
    public float minScale;

    // タッチした時
    public int lastTouchX;
    /**
     * Last single-finger position, used both by the double-tap distance check and as the origin of
     * each drag step.
     */
    public int lastTouchY;

    // ピンチの距離
    public float lastPinchDistance;


    // ピンチ設定のフラグ
    public boolean isPinching;

    // ダブルタップしたかを保持
    public long lastTapTime = 0L;
    /**
     * Set on the second tap's down and cleared on every up event, so the zoom toggle can fire only
     * on the up that ends that tap.
     */
    public boolean doubleTapDetected;
    public int tapX;
    public int tapY;

    public ScaleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initialize();
    }

    /**
     * 平行移動の状態を確認して調整
     */
    public final void clampTranslation() {
        // Sizes are truncated to int; translateX is kept between -(scaledImageWidth - viewWidth)
        // and 0, and translateY likewise, with each check rereading the matrix after the previous
        // one.
        int scaledImageWidth = (int)(imageWidth * getScale());
        int scaledImageHeight = (int)(imageHeight * getScale());

        // 画像が画面内の場合に赤枠の外側にいってしまったときの調整
        // 画面左半分内
        if (getTranslateX() < -(scaledImageWidth - viewWidth)) {
            // Example: scaled width 1200 in a 1000 view at translateX -300 gets +100 and ends at
            // -200; a narrow image, 800 wide, is pulled to 200 here, to 0 by the next check, then
            // centered below.
            matrix.postTranslate(-(getTranslateX() + scaledImageWidth - viewWidth), 0);
        }
        //画面右半分内
        if (getTranslateX() > 0) {
            matrix.postTranslate(-getTranslateX(), 0);
        }
        // 画面上半分内
        if (getTranslateY() < -(scaledImageHeight - viewHeight)) {
            matrix.postTranslate(0, -(getTranslateY() + scaledImageHeight - viewHeight));
        }
        // 画面下半分内
        if (getTranslateY() > 0) {
            matrix.postTranslate(0, -getTranslateY());
        }
        // 画像が画面外の場合に赤枠の中にいってしまったときの調整
        if (scaledImageWidth < viewWidth) {
            // Integer division splits the leftover gap evenly: for 800 in 1000 the edge checks
            // leave 0 and this adds 100.
            matrix.postTranslate((viewWidth - scaledImageWidth) / 2, 0);
        }
        if (scaledImageHeight < viewHeight) {
            matrix.postTranslate(0, (viewHeight - scaledImageHeight) / 2);
        }

        // matrixを適用
        setImageMatrix(matrix);
    }

    public final void initialize() {
        // ImageViewのスケールタイプをMATRIXに設定する
        setScaleType(ScaleType.MATRIX);
        // matrix情報を保持
        matrix = new Matrix();

        // 画像読み込んでなければ何もしない
        Drawable d = getDrawable();
        if (d == null) {
            return;
        }

        imageWidth = d.getIntrinsicWidth();
        imageHeight = d.getIntrinsicHeight();

        setOnTouchListener(this);
    }

    /**
     * 画像を拡大する処理
     * scaleは許容範囲
     */
    public final void zoomAt(float scale, int zoomX, int zoomY) {
        // The product is the scale after this step; a step that would go below the fit scale is
        // dropped whole rather than cut short, so a pinch stops at the last step that stays above
        // it.
        if (getScale() * scale < minScale) return; // 最小サイズ以下にはならない

        // 許容範囲を超えたらズームさせない
        if (scale >= 1.0f && getScale() * scale > 4.0f) {
            // Only growing steps are checked against the 4x ceiling.
            return;
        }

        // Scaling
        matrix.postScale(scale, scale);
        // postScale scales about the view origin; this shift puts the view center back, since a
        // point at W/2 goes to W/2·s and subtracting (W·s − W)/2 returns it to W/2.
        matrix.postTranslate(-(viewWidth * scale - viewWidth) / 2, -(viewHeight * scale - viewHeight) / 2);
        // Translation
        matrix.postTranslate(-(zoomX - viewWidth / 2) * scale, 0);
        matrix.postTranslate(0, -(zoomY - viewHeight / 2) * scale);
        // matrixのセット
        setImageMatrix(matrix);
    }

    // デフォルトのズーム処理を使わずにスマートのダブルタップ
    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        int pinchCount = event.getPointerCount();
        // getAction keeps the pointer-index bits, so a second finger's down and up arrive as the
        // POINTER_2 constants listed here.
        switch (event.getAction()) {

            // タッチと二本指の切り替えの場合は両方とも実行したい
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_POINTER_DOWN:
            case MotionEvent.ACTION_POINTER_2_DOWN: {

                // The count includes the finger just landing, so a second finger's down starts a
                // pinch and records its starting span.
                if (pinchCount >= 2) {
                    /**
                     * 二本指の場合はピンチ
                     */
                    float dx = event.getX(0) - event.getX(1);
                    float dy = event.getY(0) - event.getY(1);
                    // 2つの位置の距離を測定
                    float pinchDistance = (float) Math.sqrt(dx * dx + dy * dy);
                    lastPinchDistance = pinchDistance;
                    isPinching = true; // ピンチをtrueに設定
                } else {
                    /**
                     * 1本指のタッチなので、ダブルタップを検出する
                     */
                    // ダブルタップを検出していい時間を設定
                    var isDoubleTap = System.currentTimeMillis() <= lastTapTime + 400;
                    // A double tap needs a down within 400 ms of the previous down and within 30
                    // px of its spot, measured as |dx| + |dy|; 12 px across and 10 down sum to 22
                    // and count.
                    if (isDoubleTap) {
                        // 移動してるかを検出
                        float x1 = Math.abs(lastTouchX - event.getX());
                        float y1 = Math.abs(lastTouchY - event.getY());
                        float sumTouched = x1 + y1;

                        float acceptValue = 30f; // 少し移動を許容
                        if (acceptValue > sumTouched) {
                            doubleTapDetected = true;
                            // Zoom to this point.
                            tapX = (int)event.getX();
                            tapY = (int)event.getY();
                        }
                    }

                    // Recorded on every single-finger down, including the second tap, so a third
                    // quick tap is measured against the second and a drag starts from here.
                    lastTapTime = System.currentTimeMillis();
                    lastTouchX = (int)event.getX();
                    lastTouchY = (int)event.getY();
                }
                return true; // スクロールチェックを行うのでtrueを返す
            }

            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_POINTER_UP:
            case MotionEvent.ACTION_POINTER_2_UP: {

                // On ACTION_POINTER_UP the count still includes the lifting finger, so lifting one
                // of two fingers leaves isPinching set and dragging stays off until the last
                // finger goes up.
                if (event.getPointerCount() <= 1) { // 片手を離した場合
                    isPinching = false; // ピンチをfalseにする

                    if (doubleTapDetected) {
                        // 移動してるかを検出
                        float x1 = Math.abs(tapX - event.getX());
                        float y1 = Math.abs(tapY - event.getY());
                        var sumTouched = x1 + y1;

                        // 2箇所選択していないか計測
                        float acceptValue = 30f;
                        // The finger must lift within 30 px of where the second tap landed, so a
                        // double tap that turns into a drag does not zoom.
                        if (acceptValue > sumTouched) {
                            int touchX = tapX;
                            int touchY = tapY;

                            // More than 0.1 above the fit scale counts as zoomed in and returns to
                            // minScale; otherwise the ratio goes to 4x, e.g. from scale 1.0 zoomAt
                            // gets 4.0.
                            if (minScale != getScale() && getScale() - minScale > 0.1f) {
                                // 最小スケールに戻す
                                float scale = minScale / getScale();
                                zoomAt(scale, touchX, touchY);
                            } else {
                                // スケール状態に応じて、スケールを変更する
                                float targetScale = 4.0f;
                                // タップ位置を中心にズームアップする
                                float scale = targetScale / getScale();
                                zoomAt(scale, touchX, touchY);
                            }

                            clampTranslation();
                        }
                    }
                }

                // Cleared on every up, including lifts that did not zoom, so an old tap never
                // triggers a later zoom.
                doubleTapDetected = false;
                return true;
            }
            case MotionEvent.ACTION_MOVE: {

                if (pinchCount >= 2 && isPinching) {
                    // 2から3などの指の増加には対応しない

                    /**
                     * ピンチ処理
                     */
                    // ピンチの距離を測定
                    float dx = event.getX(0) - event.getX(1);
                    float dy = event.getY(0) - event.getY(1);
                    float newPinchDistance = (float) Math.sqrt(dx * dx + dy * dy);
                    // 各フレームでピンチ間の距離の差分
                    float difference = newPinchDistance - lastPinchDistance;
                    // スケールを正規化するためのビューの対角線長
                    float diagonal = (float) Math.sqrt((viewHeight * viewHeight) + (viewWidth * viewWidth));
                    // Dividing by the diagonal makes the step independent of screen size: a
                    // 1080x1920 view has a diagonal of about 2203 px, a 44 px spread gives about
                    // 0.02, and squaring 1.02 yields about 1.0404 for this frame.
                    float pinfoOut = difference / diagonal;

                    // Stored every frame so each move scales only by the change since the previous
                    // one, and the steps multiply into the total zoom.
                    lastPinchDistance = newPinchDistance;

                    // 最終ズーム値を計算
                    float finaleZoom = pinfoOut + 1;
                    finaleZoom *= finaleZoom; // 拡大図を滑らかにするため二乗する

                    // Pinches always zoom about the view center, so zoomAt's tap-centering shift
                    // is zero apart from integer rounding.
                    float pos_x = viewWidth / 2;
                    float pos_y = viewHeight / 2;
                    // ズーム操作を実行
                    zoomAt(finaleZoom, (int)(pos_x), (int)(pos_y));
                    clampTranslation();

                    return true;
                }
                // ドラッグ処理
                if (!isPinching) {
                    // 移動距離を取得
                    int dragX = lastTouchX - (int)event.getX();
                    int dragY = lastTouchY - (int)event.getY();

                    lastTouchX = (int)event.getX();
                    lastTouchY = (int)event.getY();
                    // 移動距離の反対に移動
                    matrix.postTranslate(-dragX, -dragY);
                    clampTranslation();
                }

                return true;
            }
        }

        return true;
    }

    // すべてのスケールの値は、スケールの合計値を含む
    public float getScale() {
        // Reads only the X scale; every scaling step here is uniform, so it stands for both axes.
        matrix.getValues(matrixValues);
        return matrixValues[Matrix.MSCALE_X];
    }

    public float getTranslateX() {
        matrix.getValues(matrixValues);
        return matrixValues[Matrix.MTRANS_X];
    }

    public float getTranslateY() {
        matrix.getValues(matrixValues);
        return matrixValues[Matrix.MTRANS_Y];
    }

    @Override
    public void setImageBitmap(Bitmap bitmap) {
        // initialize after this call creates a fresh Matrix and rereads the intrinsic size,
        // discarding the previous zoom and pan.
        super.setImageBitmap(bitmap);
        // 新しい画像のサイズで初期化し直す
        initialize();
        // A view that is already laid out refits the new image at once.
        if (viewWidth > 0 && viewHeight > 0) {
            // Before the first layout both sizes are 0, so the fit is left to the layout pass that
            // calls setFrame.
            setFrame(getLeft(), getTop(), getRight(), getBottom());
        }
    }

    @Override
    public final boolean setFrame(int l, int t, int r, int b) {
        // Each call resets the matrix, so any layout pass through setFrame drops the current zoom
        // and pan.
        viewWidth = r - l;
        viewHeight = b - t;
        matrix.reset();

        // 画像を表示するとき、画像を中央に合わせる必要がある
        int offsetX, offsetY;

        // Example: view 1000x2000, image 500x500 gives fitScale 900/500 = 1.8; the height of 900
        // fits within 1800, so the else branch centers vertically at (2000 − 900)/2 = 550 and uses
        // a 5% margin of 50 on the left, which also centers horizontally.
        fitScale = (float)viewWidth * 0.9f / imageWidth;

        // 合わせるので横幅に合わせて縦幅を調整する
        if (fitScale * imageHeight > (float)viewHeight * 0.9f) {
            // Height-limited case: the image fills 90% of the height with a 5% top margin and is
            // centered horizontally.
            fitScale = (float)viewHeight * 0.9f / imageHeight;
            matrix.postScale(fitScale, fitScale);
            offsetX = (viewWidth - (int)(imageWidth * fitScale)) / 2;
            offsetY = (int)(viewHeight * 0.05f);
        } else {
            matrix.postScale(fitScale, fitScale);
            offsetY = (viewHeight - (int)(imageHeight * fitScale)) / 2;
            offsetX = (int)(viewWidth * 0.05f);
        }

        matrix.postTranslate(offsetX, offsetY);
        setImageMatrix(matrix);
        minScale = fitScale;

        return super.setFrame(l, t, r, b);
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        // Passes the event to the inherited onTouchEvent, not to the override in this class.
        return super.onTouchEvent(motionEvent);
    }
}
