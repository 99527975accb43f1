/*
 * Agrees on the exchange version with the peer. The session's role decides whether this side sends
 * first or listens first, and both paths end in one compatibility check. Blocking stream work runs
 * on the IO dispatcher.
 */
package caldatia

import exchange.ExchangeVersion
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import net.dorviria.domain.smartexchange.SmartExchangeException
import touch.TouchSession
import usecase.OneArgUseCase

/**
 * TouchSession を使って交換シーケンスのバージョンを確定するユースケース。
 *
 * イニシエーター側: V1 のバージョンバイトと終端 0 を送信し、V1 のバージョンバイトが返ってくれば互換とみなす。
 * レスポンダー側: 0 を受信するか入力が終わるまで読み取り、V1 のバージョンバイトを受信していればそれを、
 * していなければ 0xFF を返信する。
 *
 * 互換でなければ NotCompatibleVersionException で失敗する。
 */
class CaldaTiaSequenceVersionResolveUseCase : OneArgUseCase<TouchSession, ExchangeVersion> {

    companion object {
        private val v1Version: Byte = ExchangeVersion.V1.version.toByte()
    }

    override suspend fun execute(session: TouchSession): Result<ExchangeVersion> = runCatching {
        withContext(Dispatchers.IO) {
            val compatible = if (session.isInitiator) {
                val out = session.connection.outputStream()
                val inp = session.connection.inputStream()
                // バージョンバイトを送信
                out.write(byteArrayOf(v1Version, 0))
                // 返信読み取り
                inp.read() == v1Version.toInt()
            } else {
                val out = session.connection.outputStream()
                val inp = session.connection.inputStream()

                // 1バイト読み取り
                val b = ByteArray(1)
                // -1 as a byte is 0xFF, so an empty stream, or one without a V1 byte, gets 0xFF
                // back.
                var version = (-1).toByte()
                // Any V1 byte before the 0 terminator or the end of stream counts; other bytes are
                // ignored.
                while (inp.read(b) != -1) {
                    if (b[0] == v1Version) {
                        version = v1Version
                    }
                    if (b[0] == 0x0.toByte()) {
                        break
                    }
                }
                // The reply goes out before the check, so the peer is answered even when this side
                // then fails.
                out.write(byteArrayOf(version))
                version == v1Version
            }
            // Inside runCatching, this throw becomes a failed Result.
            if (!compatible) {
                throw SmartExchangeException.NotCompatibleVersionException()
            }
            ExchangeVersion.V1 // V1 のみ実装。
        }
    }
}
