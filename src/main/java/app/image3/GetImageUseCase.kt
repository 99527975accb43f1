/*
 * Fetches a bitmap for a URL by handing it straight to GetImageNetworkRepository, returning the
 * repository's Result unchanged, failures included.
 */
package app.image3

import android.graphics.Bitmap
import networkrepository.GetImageNetworkRepository
import usecase.OneArgUseCase

/**
 * ネットワークから画像を取得するクラス。
 *
 * @property getImageNetworkRepository 画像を取得するリポジトリ。
 */
class GetImageUseCase(
    private val getImageNetworkRepository: GetImageNetworkRepository
) : OneArgUseCase<String, Bitmap> {

    override suspend fun execute(url: String): Result<Bitmap> {
        return getImageNetworkRepository.getImage(url)
    }
}
