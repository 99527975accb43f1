/*
 * Does blocking work for a use case inside a Callable. Variant 0 turns an image URI into a
 * multipart form body holding a scaled, rotated WEBP copy of the image. Other variants store a
 * contact menu item and return Unit. Callers cast the Any result to the type they expect.
 */
package app.image2

import android.graphics.Bitmap
import android.net.Uri
import app.contact.ContactMenuItem
import app.account.link.DisplayModeSaveUseCase
import usecase.UseCase
import app.util4.ImageUtils
import java.io.File
import java.io.IOException
import java.util.concurrent.Callable
import okhttp3.MultipartBody
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody

        // variant 0 builds the multipart image of a memo, any other value saves a menu item
        class MemoImageCallable(
            private val _this: UseCase,
            private val input: Comparable<*>,
            private val variant: Int,
        ) : Callable<Any> {

            @Throws(IOException::class)
            override fun call(): Any {
                when (variant) {
                    0 -> {
                        val useCase = _this as ImageMemoCreateUseCase
                        val imageUri = input as Uri
                        // The orientation is read first so the decoded bitmap can be rotated to
                        // match it.
                        val orientation = useCase.context
                            .run { ImageUtils.readOrientation(this, imageUri) }

                        // The image is decoded scaled against the width from the country dependent
                        // settings, then rotated by the orientation read above.
                        val bitmap = useCase.context
                            .run { ImageUtils.rotateBitmap(ImageUtils.decodeScaledBitmap(this.contentResolver, imageUri, useCase.countryDependentSettings.width.toFloat()), orientation, true) }

                        // The bitmap is written as WEBP to a temporary file in the cache directory
                        // so its encoded bytes can be read back.
                        val tempFile = useCase.context
                            .run { File.createTempFile("temporary_memo_image", "webp", this.cacheDir) }
                            .apply { ImageUtils.saveBitmap(this, bitmap, Bitmap.CompressFormat.WEBP) }
                        // The bitmap is recycled once it has been saved, so it must not be touched
                        // after this line.
                        bitmap.recycle()
                        val imageBytes = tempFile.readBytes()
                        // The temp file is deleted once its bytes are in memory; only its name is
                        // still used below.
                        tempFile.delete()

                        return MultipartBody.Builder().apply {
                            setType(MultipartBody.FORM)
                            // The part is named multipart_image and typed image/webp, and it
                            // carries the generated temp file name.
                            addFormDataPart("multipart_image", tempFile.name, imageBytes.toRequestBody("image/webp".toMediaType()))
                        }.build()
                    }
                    else -> {
                        (_this as DisplayModeSaveUseCase).repository.setMenuItem(input as ContactMenuItem)
                        // Returns Unit so the Callable still yields a value on this path.
                        return Unit
                    }
                }
            }
        }
