/*
 * Starts touch detection and then records that it is on. The detector's Bluetooth and GATT errors
 * are turned into smart-exchange failures returned in a Result rather than thrown.
 */
package caldatia

import android.annotation.SuppressLint
import android.os.Build
import androidx.annotation.RequiresApi
import com.welrerio.touch.BluetoothDisabledException
import com.welrerio.touch.BluetoothNotSupportedException
import com.welrerio.touch.GattServerUnavailableException
import com.welrerio.touch.UnsupportedDeviceException
import net.dorviria.domain.smartexchange.SmartExchangeException
import person.selection.StreamToggle
import api.TouchDetector
import usecase.AccountUseCase

class TouchDetectionStarter(
    private val touchDetector: TouchDetector,
    private val touchDetectionStateRepository: StreamToggle
) : AccountUseCase<Unit> {
    @SuppressLint("MissingPermission")
    @RequiresApi(Build.VERSION_CODES.Q)
    override suspend fun execute(): Result<Unit> {
        // Only the four listed exceptions become failures; any other exception thrown here
        // propagates to the caller.
        return try {
            touchDetector.start()
            // The flag is set only after start returns, so a failed start leaves the stored state
            // untouched.
            touchDetectionStateRepository.setFlag(true)
            Result.success(Unit)
        } catch (e: BluetoothNotSupportedException) {
            Result.failure(SmartExchangeException.DeviceNotSupportedException())
        } catch (e: BluetoothDisabledException) {
            Result.failure(SmartExchangeException.BluetoothDisabledException())
        } catch (e: GattServerUnavailableException) {
            Result.failure(SmartExchangeException.InitializeException())
        } catch (e: UnsupportedDeviceException) {
            Result.failure(SmartExchangeException.DeviceNotSupportedException())
        }
    }
}
