/*
 * Detects a touch between two nearby devices over Bluetooth LE. It runs a GATT server that
 * advertises a service, an LE scan filtered on that same service UUID, and a pre-connection
 * session that tracks peers. start() tears down any previous run, then builds the session,
 * peripheral executor and scanner on a fresh IO scope, publishes an L2CAP PSM characteristic, and
 * starts scanning plus a periodic job. Scan results pass through addScannedDevice into the
 * recent-device list and the session's connections. handshake() settles each connection, and an
 * established one resumes the continuation left by detectTouch().
 */
package app.bluetooth.preconnect

import android.Manifest
import android.bluetooth.BluetoothGattCharacteristic
import android.bluetooth.BluetoothGattService
import android.bluetooth.BluetoothManager
import android.bluetooth.le.AdvertiseData
import android.bluetooth.le.AdvertisingSetParameters
import android.bluetooth.le.ScanFilter
import android.bluetooth.le.ScanSettings
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import android.os.ParcelUuid
import androidx.annotation.RequiresApi
import androidx.annotation.RequiresPermission
import api.BleErrorLogger
import api.BleSettings
import api.DetectedDevice
import touch.TouchSession as DetectionResult
import api.TouchDetector
import ble.DistanceCalculator
import ble.PeripheralExecutor
import ble.PeripheralServerJob
import ble.ProximityScanner
import com.welrerio.touch.BluetoothDisabledException
import com.welrerio.touch.BluetoothNotSupportedException
import com.welrerio.touch.GattServerUnavailableException
import com.welrerio.touch.UnsupportedDeviceException
import com.welrerio.touch.internal.value.ScanResult
import concurrency.BleSemaphore
import core.Logger2
import history.ScannedDeviceRecord
import java.io.IOException
import java.util.Date
import java.util.UUID
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import app.ble.BleDeviceId
import app.ble.ProximityFilter
import app.ble.ProximityThreshold

/**
 * Implements TouchDetector; scanner, gattServer, scope, session and scanJob are per-run state that
 * is non-null only between start() and stop(), while pendingDetect is read and written under the
 * controller's own lock.
 */
class TouchController(
    private val context: Context,
    private val settings: BleSettings,
) : TouchDetector {
    /**
     * Lazy, so the system service and its adapter are fetched on first use rather than at
     * construction.
     */
    private val bluetoothManager by lazy { context.getSystemService(Context.BLUETOOTH_SERVICE) as BluetoothManager }
    private val bluetoothAdapter by lazy { bluetoothManager.adapter }
    /**
     * One instance is passed to gattStore, settingsStore and the session's filter, so those three
     * filters share the same distance cache.
     */
    private val deviceCache = DistanceCalculator()
    /**
     * Threshold 0 filter handed to the scanner; stop() clears its entries under the entries' own
     * lock.
     */
    internal val gattStore =
        ProximityFilter(ProximityThreshold(0), deviceCache)
    /**
     * Same shared cache as gattStore, but filtered with the configured touch threshold.
     */
    internal val settingsStore =
        ProximityFilter(settings.touchThreshold, deviceCache)

    /**
     * Shared with the session and each Negotiator; detectTouch sets it to EXECUTING and a matched
     * touch sets it back to NOT_EXECUTING.
     */
    private val status = DetectorState()

    private val logger = Logger2()

    /**
     * Identity passed to the session and the peripheral executor: random when the adapter supports
     * multiple advertisement, otherwise a fixed constant UUID; being lazy, it is computed once per
     * controller and kept across restarts.
     */
    private val uuid: UUID by
        lazy {
            if (bluetoothAdapter.isMultipleAdvertisementSupported) UUID.randomUUID()
            else UUID.fromString("ffffffff-ffff-ffff-ffff-ffffffffffff")
        }

    /**
     * With no replay, one extra slot and DROP_OLDEST, tryEmit never fails or suspends; a slow
     * collector gets the newest list and a new collector sees only later lists.
     */
    private val touchEvents =
        MutableSharedFlow<List<DetectedDevice>>(
            replay = 0,
            extraBufferCapacity = 1,
            onBufferOverflow = BufferOverflow.DROP_OLDEST,
        )

    override val devices: Flow<List<DetectedDevice>> = touchEvents.asSharedFlow()

    /**
     * Guarded by synchronizing on the list itself; addScannedDevice keeps at most one record per
     * device id and prunes stale records on every scan.
     */
    private val scannedDevices = ArrayList<ScannedDeviceRecord>()

    private val scanEvents =
        MutableSharedFlow<Any>(
            replay = 0,
            extraBufferCapacity = 1,
            onBufferOverflow = BufferOverflow.DROP_OLDEST,
        )

    private var scanner: ProximityScanner? = null
    private var gattServer: PeripheralExecutor? = null
    private var scope: CoroutineScope? = null
    private var session: PreConnectionManager? = null
    private var scanJob: Job? = null
    /**
     * Continuation of the latest detectTouch call; onTouchMatched resumes it and nulls it, and
     * cancellation clears it only if it is still the same object.
     */
    private var pendingDetect: CancellableContinuation<DetectionResult>? = null

    @RequiresPermission(allOf = [Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_ADVERTISE])
    @RequiresApi(Build.VERSION_CODES.Q)
    @Throws(GattServerUnavailableException::class)
    override fun start() {
        // Stopping first releases the previous run's advertising, scan, scope and connections, so
        // calling start twice does not leave two servers or scans running.
        stop()

        // Both checks run before any new resource is created, so throwing here leaves only the
        // stopped state behind.
        if (!context.packageManager.hasSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE)) {
            throw BluetoothNotSupportedException()
        }

        if (!bluetoothAdapter.isEnabled) {
            throw BluetoothDisabledException()
        }

        // One IO scope per run, shared by the session, peripheral executor, server job and
        // periodic job; stop() cancels it to end them all.
        val newScope = CoroutineScope(Dispatchers.IO)

        // The callback emits peer UUIDs for connections that have one; for example, three
        // connections with one null peerUuid yield a list of two DetectedDevice.
        session =
            PreConnectionManager(
                context,
                newScope,
                uuid,
                settings,
                status,
                ProximityFilter(settings.preConnectionThreshold, deviceCache),
                l2capPSMCharacteristicUUID,
                BleSemaphore(),
                { connections: List<BlePreConnection> ->
                    touchEvents.tryEmit(
                        connections.mapNotNull { connection ->
                            connection.peerUuid?.let { peerUuid -> DetectedDevice(peerUuid) }
                        }
                    )
                },
                logger,
                object {},
            )

        gattServer =
            PeripheralExecutor(
                context,
                newScope,
                bluetoothManager,
                settings,
                object {},
                uuid,
                l2capPSMCharacteristicUUID,
            )
        scope = newScope
        // The scanner gets gattStore but its own DistanceCalculator instead of deviceCache.
        scanner = ProximityScanner(bluetoothAdapter, gattStore, DistanceCalculator(), settings)

        // Peripheral setup runs in order: open GATT server, advertise, listen on L2CAP, publish
        // the PSM characteristic, launch the server job; a throw midway leaves earlier pieces open
        // until the next stop().
        gattServer?.let { server ->
            val serviceUuid = server.settings.serviceUuid
            // A null GATT server turns into GattServerUnavailableException, the exception declared
            // on start().
            server.gattServer =
                server.bluetoothManager.openGattServer(server.context, server.gattServerCallback)
                    ?: throw GattServerUnavailableException()
            try {
                // Legacy, scannable, connectable advertising carrying the service UUID, so peers
                // scanning with the same UUID filter find this device; an IllegalArgumentException
                // becomes UnsupportedDeviceException.
                server.advertiser.startAdvertisingSet(
                    AdvertisingSetParameters.Builder()
                        .setLegacyMode(true)
                        .setScannable(true)
                        .setConnectable(true)
                        .setTxPowerLevel(1)
                        .build(),
                    AdvertiseData.Builder().addServiceUuid(ParcelUuid(serviceUuid)).build(),
                    null,
                    null,
                    null,
                    server.advertisingSetCallback,
                )
            } catch (e: IllegalArgumentException) {
                throw UnsupportedDeviceException(e)
            }
            server.serverSocket =
                try {
                    // Insecure L2CAP listener; IOException is rethrown as
                    // UnsupportedDeviceException.
                    server.bluetoothAdapter.listenUsingInsecureL2capChannel()
                } catch (e: IOException) {
                    throw UnsupportedDeviceException(e)
                }
            // PSM を読み取り専用で公開する Characteristic
            val characteristic =
                BluetoothGattCharacteristic(
                    server.l2capPSMCharacteristicUUID,
                    BluetoothGattCharacteristic.PROPERTY_READ,
                    BluetoothGattCharacteristic.PERMISSION_READ,
                )
            // Primary service under the advertised service UUID; a failed addService is only
            // logged and start continues.
            val service = BluetoothGattService(serviceUuid, BluetoothGattService.SERVICE_TYPE_PRIMARY)
            service.addCharacteristic(characteristic)
            if (server.gattServer?.addService(service) != true) {
                BleErrorLogger.log(IllegalStateException("failed to add service to gatt server"))
            }
            // Cancels any earlier job first so one server job runs per executor.
            server.serverJob?.cancel()
            server.serverJob = server.scope.launch(Dispatchers.IO, block = PeripheralServerJob(server))
        }

        // Low-latency scan for advertisements carrying the service UUID, with each result routed
        // to addScannedDevice.
        scanner?.let { s ->
            s.onScannedCallback = ::addScannedDevice
            val filters = listOf(ScanFilter.Builder().setServiceUuid(ParcelUuid(s.settings.serviceUuid)).build())
            val scanSettings = ScanSettings.Builder().setScanMode(ScanSettings.SCAN_MODE_LOW_LATENCY).build()
            s.leScanner.startScan(filters, scanSettings, s.scanCallback)
        }

        // Runs the periodic job in the run scope, so cancelling the scope also ends it.
        scanJob?.cancel()
        scanJob = scope?.launch(block = PeriodicUpdateJob(this))
    }

    @RequiresPermission(allOf = [Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.BLUETOOTH_ADVERTISE, Manifest.permission.BLUETOOTH_SCAN])
    override fun stop() {
        // txPowers is reached through the DistanceCalculator class, so clearing it affects every
        // instance, not just this run's.
        DistanceCalculator.txPowers.clear()

        // Stops advertising, cancels the server job, then closes and drops the L2CAP socket and
        // closes the GATT server.
        gattServer?.let { server ->
            server.advertiser.stopAdvertisingSet(server.advertisingSetCallback)
            server.serverJob?.cancel()
            server.serverSocket?.close()
            server.serverSocket = null
            server.gattServer?.close()
        }
        gattServer = null

        scanner?.let { s ->
            if (s.bluetoothAdapter.isEnabled) {
                s.leScanner.stopScan(s.scanCallback)
            }
            s.onScannedCallback = null
            synchronized(s.proximityFilter.entries) {
                s.proximityFilter.entries.clear()
            }
        }
        scanner = null

        // Cancelling the scope also cancels its children, scanJob included, before the explicit
        // cancel below.
        scope?.cancel()
        scope = null

        scanJob?.cancel()
        scanJob = null

        // Each connection is closed under the session lock; an IOException is logged so one failed
        // close does not keep the rest open.
        session?.let { s ->
            synchronized(s) {
                for (connection in s.connections) {
                    try {
                        connection.bleConnection?.close()
                    } catch (e: IOException) {
                        BleErrorLogger.log(e)
                    }
                }
            }
            s.connections.clear()
        }
    }

    /**
     * Suspends until onTouchMatched resumes it with the role flag and the connection; registration
     * happens under the controller lock, the same lock onTouchMatched uses.
     */
    override suspend fun detectTouch(): DetectionResult =
        suspendCancellableCoroutine { cancellableContinuation ->
            synchronized(this@TouchController) { pendingDetect = cancellableContinuation }
            status.executionState = ExecutionState.EXECUTING
            logger.log("detectTouch呼び出し <<< タッチ待ち受け開始 >>>")
            cancellableContinuation.invokeOnCancellation {
                synchronized(this@TouchController) {
                    // The identity check keeps a cancelled older call from clearing the
                    // continuation of a newer call.
                    if (pendingDetect === cancellableContinuation) pendingDetect = null
                }
            }
        }

    /** 相手とのハンドシェイクを待ち、その結果に応じて接続状態を更新する */
    suspend fun handshake(connection: BlePreConnection) {
        // Without a BLE connection there is nothing to negotiate, so the call returns at once.
        val bleConnection = connection.bleConnection ?: return
        // Reuses the negotiator stored on the connection or creates and stores one; requireNotNull
        // throws IllegalArgumentException when peerUuid is null.
        val negotiator =
            connection.negotiator
                ?: Negotiator(
                    Dispatchers.IO,
                    requireNotNull(connection.peerUuid),
                    bleConnection,
                    status,
                    connection,
                ).also { connection.negotiator = it }
        logger.log("ハンドシェイク開始 navigator.awaitAcknowledged() " + formatConnection(connection))
        val result =
            suspendCancellableCoroutine<HandshakeResult> { continuation ->
                negotiator.pendingAcknowledgement?.cancel()
                negotiator.pendingAcknowledgement = continuation
                CoroutineScope(continuation.context).launch(block = AwaitAcknowledgedContinuation(negotiator, continuation))
            }
        // NotInStandby and Denied return a TOUCH_NEGOTIATION_IN_PROGRESS connection to CONNECTED
        // and leave other states alone; Established reports the touch; SocketFinished and Timeout
        // disconnect through the session.
        when (result) {
            HandshakeResult.NotInStandby -> {
                logger.log("ハンドシェイク結果 NotInStandby")
                if (connection.state == ConnectionState.TOUCH_NEGOTIATION_IN_PROGRESS) {
                    connection.changeState(ConnectionState.CONNECTED)
                    logger.log("ハンドシェイク結果 NotInStandby 接続ステータスを接続中に戻す " + formatConnection(connection))
                }
            }
            HandshakeResult.Established -> {
                logger.log("ハンドシェイク結果 Established")
                onTouchMatched(connection)
            }
            HandshakeResult.Denied -> {
                logger.log("ハンドシェイク結果 Denied")
                if (connection.state == ConnectionState.TOUCH_NEGOTIATION_IN_PROGRESS) {
                    connection.changeState(ConnectionState.CONNECTED)
                }
            }
            HandshakeResult.EstablishedInAnotherRole -> {
                logger.log("ハンドシェイク結果 EstablishedInAnotherRole")
            }
            HandshakeResult.SocketFinished -> {
                logger.log("ハンドシェイク結果 SocketFinished")
                session?.disconnect(connection)
            }
            HandshakeResult.Timeout -> {
                logger.log("ハンドシェイク結果 Timeout")
                session?.disconnect(connection)
            }
        }
    }

    /**
     * Under the controller lock, marks the connection TOUCHED only while a detectTouch call waits,
     * and resumes it only if a BLE connection exists, with PARENT role giving true.
     */
    private fun onTouchMatched(b_4: BlePreConnection) {
        synchronized(this) {
            pendingDetect?.let { cont ->
                logger.log(
                    "<<< タッチ成立 >>> 相手(DeviceID=${b_4.deviceId?.let { BleDeviceId.describe(it) } ?: "null"} UUID=${b_4.peerUuid}" +
                        ")とのタッチをアプリに渡す " +
                        "isParent=${b_4.role}"
                )
                b_4.changeState(ConnectionState.TOUCHED)
                b_4.bleConnection?.let {
                    pendingDetect?.resumeWith(
                        Result.success(
                            DetectionResult(
                                b_4.role == ConnectionRole.PARENT,
                                it,
                            )
                        )
                    )
                    pendingDetect = null
                    status.executionState = ExecutionState.NOT_EXECUTING
                }
            }
        }
        // Emitted outside the lock and even when nothing was waiting, so collectors see the
        // session's current peers after every match.
        touchEvents.tryEmit(
            session?.devices()?.mapNotNull { connection ->
                connection.peerUuid?.let { peerUuid -> DetectedDevice(peerUuid) }
            } ?: emptyList()
        )
    }

    /** スキャンで発見したデバイス情報を登録・更新し、事前接続一覧にも反映する */
    private fun addScannedDevice(scannedDevice: ScanResult) {
        val discoveryTime = Date()

        // Replaces any record with the same device id, adds a fresh one stamped with
        // discoveryTime, then prunes records judged stale against that same time.
        synchronized(scannedDevices) {
            scannedDevices.run {
                removeIf(DeviceIdFilter(scannedDevice))
                add(ScannedDeviceRecord(scannedDevice.deviceId, scannedDevice.distance, discoveryTime))
                removeIf(StaleDeviceFilter(discoveryTime, this@TouchController))
            }
        }

        session?.let {
            val deviceId = BleDeviceId.describe(scannedDevice.deviceId)
            it.logger.log(
                "スキャン: <${it.uuid.toString().takeLast(4)}> $deviceId 距離=${scannedDevice.distance} 端末数=${it.connections.size} ${it.connections.joinToString(" , ", transform = DeviceInfoMapper.instance)}"
            )
            // Refreshes distance and last-seen time on an existing connection to the scanned
            // device.
            synchronized(it) {
                it.connections
                    .firstOrNull { ev -> scannedDevice.deviceId == ev.deviceId }
                    ?.let { ev ->
                        ev.distance = scannedDevice.distance
                        ev.lastSeen = scannedDevice.timestamp
                    }
            }
            // Null means the session filter, built with the pre-connection threshold, rejected the
            // result.
            val parsed = it.proximityFilter.filter(scannedDevice)
            synchronized(it) {
                // Adds a connection only for an accepted result whose id matches no existing
                // deviceId or peerDeviceId; for example, an existing connection with peerDeviceId
                // X blocks a new one for a scanned X.
                if (
                    (
                        it.connections.isEmpty() ||
                            it.connections.all { existing ->
                                existing.deviceId != parsed?.deviceId && existing.peerDeviceId != parsed?.deviceId
                            }
                        ) &&
                    parsed != null
                ) {
                    val connection =
                        BlePreConnection(
                            ConnectionState.WAITING_FOR_CONNECTION,
                            scannedDevice.device,
                            scannedDevice.distance,
                            scannedDevice.timestamp,
                            deviceId = parsed.deviceId,
                        )
                    it.logger.log(
                        "スキャンで相手を発見 <<< 事前接続に追加 >>> ${BleDeviceId.describe(parsed.deviceId)} distance=${parsed.distance}"
                    )
                    // Drops any entry matching the new connection before adding, so the list holds
                    // one entry for it.
                    it.connections.removeIf(SameConnectionFilter(connection))
                    it.connections.add(connection)
                }
            }
        }

        // Further handling runs asynchronously in the run scope; after stop() the scope is null
        // and nothing is launched.
        scope?.launch(block = AddScannedDeviceCoroutine(this, scannedDevice))
    }

    /**
     * Shared by every instance, and by the session and peripheral executor, to identify the
     * characteristic carrying the L2CAP PSM.
     */
    companion object {
        /** L2CAP の PSM を読み取る GATT Characteristic の UUID */
        val l2capPSMCharacteristicUUID: UUID = UUID.fromString("3E2F1893-B5CE-48B7-90CD-ED54A523BB25")
    }
}
