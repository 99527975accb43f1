/*
 * Runs a TensorFlow Lite card detection model and turns its raw score and box buffers into a short
 * list of normalized boxes. The constructor loads a CPU interpreter at once, then a background
 * coroutine tries to build a GPU-delegate interpreter and swaps it in under a shared lock.
 * detect() reads the scores and locations buffers, filters by score, suppresses overlapping and
 * enclosed boxes, and flattens the survivors. close() cancels the coroutine scope before releasing
 * the interpreter and delegate under the same lock, so a late GPU setup discards its objects
 * instead of installing them.
 */
package app.detect

import android.content.Context
import app.model.ModelLoader
import app.util.L2capConnectorFactory
import java.io.Closeable
import java.util.concurrent.atomic.AtomicReference
import kotlin.math.max
import kotlin.math.min
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import org.tensorflow.lite.DataType
import org.tensorflow.lite.Interpreter
import org.tensorflow.lite.gpu.CompatibilityList
import org.tensorflow.lite.gpu.GpuDelegate
import org.tensorflow.lite.support.image.ImageProcessor
import org.tensorflow.lite.support.image.TensorImage
import org.tensorflow.lite.support.image.ops.ResizeOp

class CardDetector(private val context: Context) : Closeable {
    private data class BoundingBox(val score: Float, val x1: Float, val y1: Float, val x2: Float, val y2: Float)

    data class DetectionResult(val scores: FloatArray, val locations: FloatArray, val candidateCount: Int)

    private val lock: Any = Any()
    private var gpuDelegate: GpuDelegate? = null
    /**
     * Background work runs on the default dispatcher, combined with the context element returned
     * by L2capConnectorFactory.create().
     */
    private val scope = CoroutineScope(Dispatchers.Default + L2capConnectorFactory.create())
    private val model: AtomicReference<Interpreter?> = AtomicReference()
    /**
     * One batch of 1701 candidate scores, paired by index with the 1701 rows of four coordinates
     * in locations.
     */
    private val scores = Array(1) { FloatArray(1701) }
    private val locations = Array(1) {
        Array(1701) { FloatArray(4) }
    }
    /**
     * The 288x288 resize matches the divisor detect() uses to normalize coordinates.
     */
    private val imageProcessor = ImageProcessor.Builder().apply {
        add(ResizeOp(288, 288, ResizeOp.ResizeMethod.BILINEAR))
    }.build()
    private val tensorBuffer = TensorImage(DataType.FLOAT32)

    fun detect(candidateCount: Int): DetectionResult {
        val scores = scores.first()
        val locations = locations.first()
        return (scores zip locations).map {
            // Columns 0 to 3 are read as x1, y1, x2, y2 and scaled to the 0..1 range, for example
            // 144 becomes 0.5.
            BoundingBox(it.first, it.second[0] / 288, it.second[1] / 288, it.second[2] / 288, it.second[3] / 288)
        }.filter {
            // The threshold is inclusive, so a score of exactly 0.5 survives.
            it.score >= 0.5f
        }.sortedWith(BoxScoreComparator()).fold(mutableListOf<BoundingBox>()) { boxes, box1 ->
            // keep a box only if it does not overlap an already kept, higher scored box too much
            if (boxes.none {
                    // The max(0f, ...) clamps keep disjoint boxes at zero overlap instead of a
                    // negative area.
                    val intersectionArea =
                        max(0f, min(box1.x2, it.x2) - max(box1.x1, it.x1)) * max(0f, min(box1.y2, it.y2) - max(box1.y1, it.y1))
                    val box1Area = (box1.x2 - box1.x1) * (box1.y2 - box1.y1)
                    val boxArea = (it.x2 - it.x1) * (it.y2 - it.y1)
                    // Example: (0,0,0.4,0.4) and (0.2,0.2,0.6,0.6) overlap by 0.04 over a union of
                    // 0.28, giving about 0.14, so both are kept. If both areas are zero the result
                    // is NaN, which never exceeds 0.7.
                    val iou = intersectionArea / (box1Area + boxArea - intersectionArea)
                    iou > 0.7f
                }) {
                boxes.add(box1)
            }
            boxes
        }.let { boxes ->
            // drop boxes that lie inside another box
            boxes.filter { box1 ->
                boxes.isEmpty() || boxes.none { it != box1 && it.x1 <= box1.x1 && it.y1 <= box1.y1 && it.x2 >= box1.x2 && it.y2 >= box1.y2 }
            }
        }.sortedWith(ScoreComparator())
            .run {
                // A single requested candidate is chosen by largest area, not highest score, and
                // an empty list yields no result. take() returns fewer boxes when fewer survive
                // and throws on a negative count.
                if (candidateCount == 1)
                    maxByOrNull { (it.x2 - it.x1) * (it.y2 - it.y1) }?.let { listOf(it) } ?: emptyList()
                else take(candidateCount)
            }.let { boxes ->
                DetectionResult(boxes.map { it.score }.toFloatArray(), mutableListOf<Float>().apply {
                    boxes.forEach { addAll(arrayOf(it.x1, it.y1, it.x2, it.y2)) }
                }.toFloatArray(), boxes.size)
            }
    }

    init {
        // The CPU interpreter is created synchronously so the detector is usable before GPU setup
        // finishes. Load failures propagate out of the constructor.
        model.set(ModelLoader.loadModelFile(context.assets, "DetectionModelFloat16.tflite").let { ModelLoader.createInterpreter(it, null) })
        // Any exception in GPU setup is swallowed by the outer catch, which leaves the CPU
        // interpreter in place.
        scope.launch {
            val compatList = CompatibilityList()
            try {
                if (compatList.isDelegateSupportedOnThisDevice) {
                    // if the device has a supported GPU, add the GPU delegate
                    val dir = context.codeCacheDir.absolutePath
                    val path = ModelLoader.modelPath(context.assets, "DetectionModelFloat16.tflite")
                    val option = GpuDelegate.Options().apply {
                        // Full precision is kept and quantized models are refused. The cache
                        // directory and model path let the delegate serialize its compiled state.
                        setPrecisionLossAllowed(false)
                        setQuantizedModelsAllowed(false)
                        setSerializationParams(dir, path)
                    }
                    val delegate = GpuDelegate(option)
                    val delegateInterpreter = try {
                        ModelLoader.loadModelFile(context.assets, "DetectionModelFloat16.tflite").let { ModelLoader.createInterpreter(it, delegate) }
                    } catch (e: Exception) {
                        // The delegate is released before rethrowing, because no interpreter will
                        // take ownership of it.
                        delegate.close()
                        throw e
                    }
                    synchronized(lock) {
                        // The lock pairs this check with close(). If close() already cancelled the
                        // scope, the new objects are closed instead of installed.
                        if (scope.isActive) {
                            gpuDelegate?.close()
                            gpuDelegate = delegate
                            // getAndSet returns the CPU interpreter so it is closed as soon as the
                            // GPU one replaces it.
                            model.getAndSet(delegateInterpreter)?.close()
                        } else {
                            delegate.close()
                            delegateInterpreter.close()
                        }
                    }
                }
            } catch (e: Exception) {
            }
        }
    }

    override fun close() {
        // Cancelling first makes a GPU setup that reaches the lock afterwards see an inactive
        // scope.
        scope.cancel()
        synchronized(lock) {
            model.getAndSet(null)?.close()
            gpuDelegate?.close()
        }
    }

    private class BoxScoreComparator : Comparator<BoundingBox> {
        /**
         * Arguments are swapped, so boxes sort from highest to lowest score.
         */
        override fun compare(o1: BoundingBox?, o2: BoundingBox?): Int {
            return compareValues(o2?.score, o1?.score)
        }
    }

    private class ScoreComparator : Comparator<BoundingBox> {
        override fun compare(o1: BoundingBox?, o2: BoundingBox?): Int {
            return compareValues(o2?.score, o1?.score)
        }
    }
}
