/*
 * Implements several unrelated callback interfaces in one class. A BiFunction delegates to
 * PremiumPromoteActivity.applyStateRefresh, an encoder factory builds EncoderImpl, a Supplier
 * returns a field of the shared UAirship instance, and a mapper turns cursor rows into u0.r_2
 * objects.
 */
package app.actions

import android.database.Cursor
import android.util.Base64
import androidx.camera.video.internal.encoder.Encoder
import androidx.camera.video.internal.encoder.EncoderConfig
import androidx.camera.video.internal.encoder.EncoderFactory
import androidx.camera.video.internal.encoder.EncoderImpl
import androidx.camera.video.internal.encoder.InvalidConfigException
import androidx.core.util.Supplier
import com.urbanairship.UAirship
import net.dorviria.component.main.ui.premiumPromote.PremiumPromoteActivity
import java.util.concurrent.Executor
import io.reactivex.rxjava3.functions.BiFunction

class CursorRowMapper : Supplier<Any>, EncoderFactory, b1.p_2.a_2<Cursor, List<u0.r_2>>, BiFunction<yx.d.a_2.d_2, Unit, Any> {
    override fun apply(state: yx.d.a_2.d_2, unit: Unit): Any {
        return PremiumPromoteActivity.applyStateRefresh(state, unit)
    }

    @Throws(InvalidConfigException::class)
    override fun createEncoder(executor: Executor, config: EncoderConfig): Encoder {
        return EncoderImpl(executor, config)
    }

    override fun get(): Any {
        return UAirship.g().l
    }

    /**
     * Reads forward from the cursor's current position, so rows already passed are skipped, and an
     * empty cursor gives an empty list. Columns are read by index: 1 as a string, 2 as an int
     * converted by e1.a_2.b, and 3 as Base64 text.
     */
    override fun apply(cursor: Cursor): List<u0.r_2> {
        val alarms: MutableList<u0.r_2> = ArrayList()
        while (cursor.moveToNext()) {
            val builder = u0.r_2.a()
            builder.b(cursor.getString(1))
            builder.c = e1.a_2.b(cursor.getInt(2))
            val data = cursor.getString(3)
            // A null column 3 leaves builder.b null; otherwise the text is decoded with default
            // Base64 flags.
            builder.b = data?.let { Base64.decode(it, 0) }

            alarms.add(builder.a())
        }
        return alarms
    }
}
