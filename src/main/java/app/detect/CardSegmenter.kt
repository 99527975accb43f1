/*
 * Holds a TensorFlow Lite segmentation model with the same lifecycle as the detector. It loads a
 * CPU interpreter immediately, upgrades to a GPU delegate in a background coroutine, and releases
 * everything in close(). It also keeps a 224x224 input buffer, a matching output array and an
 * image pipeline that resizes and rescales pixels.
 */
package app.detect

import android.content.Context
import app.model.ModelLoader
import app.util.L2capConnectorFactory
import java.io.Closeable
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.util.concurrent.atomic.AtomicReference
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
import org.tensorflow.lite.support.common.ops.NormalizeOp
import org.tensorflow.lite.support.image.ops.TensorOperatorWrapper

class CardSegmenter(private val context: Context) : Closeable {
    private val lock: Any = Any()
    private var gpuDelegate: GpuDelegate? = null
    private val scope = CoroutineScope(Dispatchers.Default + L2capConnectorFactory.create())
    private val model: AtomicReference<Interpreter?> = AtomicReference()
    /**
     * 4 bytes times 224 times 224 times 2 channels, so 100,352 float32 values, in native byte
     * order.
     */
    private val inputBuffer = ByteBuffer.allocateDirect(4 * 224 * 224 * 2).apply { order(ByteOrder.nativeOrder()) }
    private val outputArray = FloatArray(224 * 224 * 2)
    private val imageProcessor = ImageProcessor.Builder().apply {
        add(ResizeOp(224, 224, ResizeOp.ResizeMethod.BILINEAR))
        // NormalizeOp with mean 0 and stddev 255 maps pixel values 0..255 to 0..1, for example 255
        // becomes 1.0.
        add(TensorOperatorWrapper(NormalizeOp(0f, 255f)))
    }.build()
    private val tensorBuffer = TensorImage(DataType.FLOAT32)

    init {
        // Loaded synchronously so a usable interpreter exists before GPU setup completes.
        model.set(ModelLoader.loadModelFile(context.assets, "SegmentationModelFloat16.tflite").let { ModelLoader.createInterpreter(it, null) })
        scope.launch {
            val compatList = CompatibilityList()
            // Failures anywhere in GPU setup are ignored and the CPU interpreter remains.
            try {
                if (compatList.isDelegateSupportedOnThisDevice) {
                    // if the device has a supported GPU, add the GPU delegate
                    val dir = context.codeCacheDir.absolutePath
                    val path = ModelLoader.modelPath(context.assets, "SegmentationModelFloat16.tflite")
                    val option = GpuDelegate.Options().apply {
                        setPrecisionLossAllowed(false)
                        setQuantizedModelsAllowed(false)
                        setSerializationParams(dir, path)
                    }
                    val delegate = GpuDelegate(option)
                    val delegateInterpreter = try {
                        ModelLoader.loadModelFile(context.assets, "SegmentationModelFloat16.tflite").let { ModelLoader.createInterpreter(it, delegate) }
                    } catch (e: Exception) {
                        // The unowned delegate is closed before the exception reaches the outer
                        // catch.
                        delegate.close()
                        throw e
                    }
                    synchronized(lock) {
                        // Checked under the lock shared with close(), so objects built after
                        // cancellation are closed rather than installed.
                        if (scope.isActive) {
                            gpuDelegate?.close()
                            gpuDelegate = delegate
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
        // Cancelling before taking the lock makes any later GPU install discard its delegate and
        // interpreter.
        scope.cancel()
        synchronized(lock) {
            model.getAndSet(null)?.close()
            gpuDelegate?.close()
        }
    }
}
