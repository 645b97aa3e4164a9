/*
 * Reads and writes the default MMKV instance, choosing the typed call from the runtime type of the
 * default or of the value.
 */
package unnamed

import com.tencent.mmkv.MMKV

/**
 * 键值存储（MMKV），读出的类型跟默认值一致
 */
object KeyValueStore {

    fun get(key: String, default: Any): Any {
        val kv = MMKV.defaultMMKV()
        return when (default) {
            is Boolean -> kv.decodeBool(key, default)
            is Long -> kv.decodeLong(key, default)
            else -> kv.decodeString(key, default.toString()) ?: default
        }
    }

    fun put(key: String, value: Any) {
        val kv = MMKV.defaultMMKV()
        when (value) {
            is Boolean -> kv.encode(key, value)
            is Long -> kv.encode(key, value)
            else -> kv.encode(key, value.toString())
        }
    }
}
