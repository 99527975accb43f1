package app.postdetail

import android.os.Parcel
import com.google.android.gms.common.internal.TelemetryData
import net.dorviria.R
import net.dorviria.common.ui.views.MentionableEditText
import net.dorviria.domain.usecase.NikkeiUseCase

/**
 * The type of owner depends on the method called: TelemetryData or null for the two-argument
 * accept, NikkeiUseCase for apply, MentionableEditText for the one-argument accept.
 */
class PostDetailCallbacks(private val owner: Any?) : mc.e_2<Any?>, n1.j_2<Any?, Any?>, mc.h_2<Any?, Any?> {
    // Writes the telemetry data into a parcel and sends it through the service binder
    override fun accept(arg0: Any?, arg1: Any?) {
        val client = arg0 as q1.d
        @Suppress("UNCHECKED_CAST")
        val tcs = arg1 as l2.g_2<Any?>
        val api = q1.c_2.i
        val stub: y1.a_2 = client.w() as q1.a_2
        val data = Parcel.obtain()
        data.writeInterfaceToken(stub.c)
        val flagValue = y1.c_2.a
        val telemetryData = owner as TelemetryData?
        if (telemetryData == null) {
            // A 0 marks absent data, and a 1 comes before the parcelled TelemetryData.
            data.writeInt(0)
        } else {
            data.writeInt(1)
            telemetryData.writeToParcel(data, 0)
        }
        try {
            // Flag 1 is IBinder.FLAG_ONEWAY, so there is no reply parcel and the call does not
            // wait.
            stub.b.transact(1, data, null, 1)
        } finally {
            // Recycling in finally returns the parcel to the pool even when transact throws.
            data.recycle()
        }
        // The task completes with null at once, since a one-way call returns no result.
        tcs.b(null)
    }

    override fun apply(arg0: Any?): String {
        val deviceId = arg0 as String
        val sb = StringBuilder()
        val configUseCase = owner as NikkeiUseCase
        sb.append(configUseCase.context.getString(R.string.nikkei_connection_base_url))
        sb.append(configUseCase.context.getString(R.string.nikkei_connection_params, configUseCase.idProvider.get(), deviceId))
        return sb.toString()
    }

    override fun accept(arg0: Any?) {
        arg0 as Boolean
        val editText = owner as MentionableEditText
        // Places the cursor at the end of the text. The Boolean argument is only cast.
        editText.setSelection(editText.text.toString().length)
    }
}
