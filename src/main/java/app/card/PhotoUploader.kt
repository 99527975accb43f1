/*
 * This class plays one of two separate roles, depending on what first and second hold. As a Single
 * source, it wraps the image file at a Uri into a multipart form body. As a Task continuation, it
 * caches a config container.
 */
package app.card

import android.net.Uri
import com.google.android.gms.tasks.SuccessContinuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import configstore.ConfigFileCache
import java.io.File
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import io.reactivex.rxjava3.core.SingleEmitter
import io.reactivex.rxjava3.core.SingleOnSubscribe

class PhotoUploader (val first: Any, val second: Any) : SingleOnSubscribe<MultipartBody>, SuccessContinuation<Void, com.google.firebase.remoteconfig.internal.b> {

    override fun subscribe(it: SingleEmitter<MultipartBody>) {
        // Here second must be a Uri. Its path is treated as a local file path, and okhttp opens
        // that file only when the body is written.
        val file = File((second as Uri).path)
        // 画像ファイルをmultipartのフォームデータにする
        val mediaType = "image/jpeg".toMediaType()
        val requestBody =
            MultipartBody.Builder().
                setType(MultipartBody.FORM).
                addFormDataPart("photo[data_multipart]", file.name, file.asRequestBody(mediaType)).
                build()
        it.onSuccess(requestBody)
    }

    /**
     * In this role first must be a ConfigFileCache and second the container, or the casts throw.
     */
    override fun then(voidResult: Void?): Task<com.google.firebase.remoteconfig.internal.b> {
        val cacheClient = first as ConfigFileCache
        val container = second as com.google.firebase.remoteconfig.internal.b
        // 結果を保持してからそのまま返す
        synchronized(cacheClient) {
            // The write happens under the cacheClient monitor, so other code locking that same
            // object never sees it half done.
            cacheClient.cachedContainerTask = Tasks.forResult(container)
        }
        // Both the cached task and the returned one already hold container, so callers never wait
        // on them.
        return Tasks.forResult(container)
    }
}
