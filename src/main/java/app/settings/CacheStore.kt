/*
 * Keeps app settings and cached server data in MMKV through Kotlin property delegates, so each
 * property read or write goes to storage. Plain values use helper delegates with fixed keys and
 * defaults, while the config, VPS and coin models are stored as Moshi JSON strings. The
 * JSON-backed properties parse the stored string on every read, so changing a returned object
 * saves nothing until it is assigned back.
 */
package app.settings

import com.bratevex.network.model.CoinModel
import com.bratevex.network.model.ConfigModel
import com.bratevex.network.model.VpsModel
import com.squareup.moshi.Moshi
import com.tencent.mmkv.MMKV
import delegates.MmkvDelegate
import logging.Logger2
import storage.booleanDelegate
import storage.intDelegate
import storage.stringDelegate
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

class CacheStore(mmkv: MMKV, moshi: Moshi) {

    /**
     * Serializes the config model to JSON under a fixed key; read and write failures are caught
     * and logged instead of thrown.
     */
    private class ConfigDelegate(
        moshi: Moshi,
        private val mmkv: MMKV,
        key: String
    ) : ReadWriteProperty<Any?, ConfigModel?> {

        private val adapter = moshi.adapter(ConfigModel::class.java)

        /**
         * A missing entry or malformed JSON ends in null here, since any parse exception is caught
         * and logged.
         */
        override fun getValue(thisRef: Any?, property: KProperty<*>): ConfigModel? {
            return try {
                adapter.fromJson(mmkv.decodeString("cacheConfig").orEmpty())
            } catch (e: Exception) {
                Logger2.error(e)
                null
            }
        }

        /**
         * Assigning null writes a null string, so the next read yields null; if serialization
         * throws, the old stored value stays.
         */
        override fun setValue(thisRef: Any?, property: KProperty<*>, value: ConfigModel?) {
            if (value == null) mmkv.encode("cacheConfig", null as String?) else {
                try {
                    mmkv.encode("cacheConfig", adapter.toJson(value))
                } catch (e: Exception) {
                    Logger2.error(e)
                }
            }
        }
    }

    /**
     * Works the same way as ConfigDelegate, but for the VPS model under its own key.
     */
    private class VpsDelegate(
        moshi: Moshi,
        private val mmkv: MMKV,
        key: String
    ) : ReadWriteProperty<Any?, VpsModel?> {

        private val adapter = moshi.adapter(VpsModel::class.java)

        override fun getValue(thisRef: Any?, property: KProperty<*>): VpsModel? {
            return try {
                adapter.fromJson(mmkv.decodeString("cacheVps").orEmpty())
            } catch (e: Exception) {
                Logger2.error(e)
                null
            }
        }

        override fun setValue(thisRef: Any?, property: KProperty<*>, value: VpsModel?) {
            if (value == null) mmkv.encode("cacheVps", null as String?) else {
                try {
                    mmkv.encode("cacheVps", adapter.toJson(value))
                } catch (e: Exception) {
                    Logger2.error(e)
                }
            }
        }
    }

    /**
     * Unlike the other two model delegates, this one is non-null: a read that fails or finds
     * nothing returns the default passed in.
     */
    private class CoinModelDelegate(
        moshi: Moshi,
        private val mmkv: MMKV,
        key: String,
        private val default: CoinModel
    ) : ReadWriteProperty<Any?, CoinModel> {
        private val adapter = moshi.adapter(CoinModel::class.java)
        /**
         * The elvis operator covers both a caught exception and a null parse result, so callers
         * always get a CoinModel.
         */
        override fun getValue(thisRef: Any?, property: KProperty<*>): CoinModel {
            return try {
                adapter.fromJson(mmkv.decodeString("coinModel").orEmpty())
            } catch (e: Exception) {
                Logger2.error(e)
                null
            } ?: default
        }

        /**
         * The setter has no null branch because the property type is non-null.
         */
        override fun setValue(thisRef: Any?, property: KProperty<*>, value: CoinModel) {
            try {
                mmkv.encode("coinModel", adapter.toJson(value))
            } catch (e: Exception) {
                Logger2.error(e)
            }
        }
    }

    var cacheConfig: ConfigModel? by ConfigDelegate(moshi, mmkv, "cacheConfig")
    var cacheVps: VpsModel? by VpsDelegate(moshi, mmkv, "cacheVps")
    var cacheCert: String? by mmkv.stringDelegate("cacheOvpnCert")
    var cacheCertVersion: Int by mmkv.intDelegate("cacheCertVersion", 0)
    var isAgreePrivacy: Boolean by mmkv.booleanDelegate("isAgreePrivacy", false)

    /**
     * Reads as -1 until a value has been written.
     */
    var lastConnectedTime: Long by MmkvDelegate("lastConnectedTime", -1L, mmkv, mmkv)

    var isClickCoinIntroduction: Boolean by mmkv.booleanDelegate("isClickCoinIntroduction", false)
    var isClickStar: Boolean by mmkv.booleanDelegate("isClickStar", false)
    /**
     * The storage key differs from the property name, so renaming the key would lose values that
     * are already saved.
     */
    var isPremium: Boolean by mmkv.booleanDelegate("isPro", false)

    /**
     * The count and its date string are stored under separate keys, so callers must update them
     * together to keep them consistent.
     */
    var navAdClickCount: Int by mmkv.intDelegate("nav_ad_click_count", 0)
    var navAdClickCountDate: String? by mmkv.stringDelegate("nav_ad_click_count_date")

    // The day of the last home re-show ad and how many were shown that day
    var homeReshowAdTime: String? by mmkv.stringDelegate("homeReshowAdTime")
    var homeReshowAdCount: Int by mmkv.intDelegate("homeReshowAdCount", 0)

    // 金币数量记录
    var coinModel: CoinModel by CoinModelDelegate(moshi, mmkv,"coinModel", CoinModel())

    var adSystemRecordTime: Long by MmkvDelegate("adSystemRecordTime", -1L, mmkv, mmkv)

    /**
     * Defaults to true, so it reads true until something writes false.
     */
    var _isFirstOpen: Boolean by mmkv.booleanDelegate("isFirstOpen", true)

    // 额外的广告次数
    var extraAdCount: Int by mmkv.intDelegate("extraAdCount", 0)
    var extraAdCountDate: String? by mmkv.stringDelegate("extraAdCountDate")


    var adjustHasUploadInstall: Boolean by mmkv.booleanDelegate("adjustHasUploadInstall", false)
}
