package storage

import com.tencent.mmkv.MMKV
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/** The string stored under [key]; null when none. */
fun MMKV.stringDelegate(key: String): ReadWriteProperty<Any?, String?> = object : ReadWriteProperty<Any?, String?> {
    override fun getValue(thisRef: Any?, property: KProperty<*>) = decodeString(key)
    override fun setValue(thisRef: Any?, property: KProperty<*>, value: String?) {
        encode(key, value)
    }
}

/** The int stored under [key]; [default] when none. */
fun MMKV.intDelegate(key: String, default: Int): ReadWriteProperty<Any?, Int> = object : ReadWriteProperty<Any?, Int> {
    override fun getValue(thisRef: Any?, property: KProperty<*>) = decodeInt(key, default)
    override fun setValue(thisRef: Any?, property: KProperty<*>, value: Int) {
        encode(key, value)
    }
}

/** The boolean stored under [key]; [default] when none. */
fun MMKV.booleanDelegate(key: String, default: Boolean): ReadWriteProperty<Any?, Boolean> = object : ReadWriteProperty<Any?, Boolean> {
    override fun getValue(thisRef: Any?, property: KProperty<*>) = decodeBool(key, default)
    override fun setValue(thisRef: Any?, property: KProperty<*>, value: Boolean) {
        encode(key, value)
    }
}
