/*
 * Failures a QR exchange can report; each case is one shared instance.
 */
package net.dorviria.common.domain.usecase.gardaTec

sealed class GardaTecException : Exception() {

    // 無効なQRコード
    object InvalidQrCode : GardaTecException()

    // 自分のQRコード
    object MyQrCode : GardaTecException()

    // その他
    object Other : GardaTecException()
}
