package delegates

import com.tencent.mmkv.MMKV
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/** The long stored under [key], read from [reader] and written to [writer]; [default] when none. */
class MmkvDelegate(
    private val key: String,
    private val default: Long,
    private val reader: MMKV,
    private val writer: MMKV
) : ReadWriteProperty<Any?, Long> {
    override fun getValue(thisRef: Any?, property: KProperty<*>) = reader.decodeLong(key, default)

    override fun setValue(thisRef: Any?, property: KProperty<*>, value: Long) {
        writer.encode(key, value)
    }
}
