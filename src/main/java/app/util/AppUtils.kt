/*
 * Collects static helpers behind an abstract base whose subclasses supply a position hook and ad
 * request and show hooks. The companion parses JSON into model specs and access tokens, estimates
 * RecyclerView scroll extent, offset and range from two laid-out views, and checks arguments.
 * Training-plan progress lives in one preference group as "completed_timestamp" strings read under
 * "planId_<id>" keys: savePlanProgress writes them, and the getSaved readers and getSavedPlanOrder
 * split each value at its first underscore. updateCachedFile prunes cached files of other versions
 * for a use case, then either downloads the current version or hands the existing file to its
 * callback.
 */
package app.util

import android.content.Context
import android.text.TextUtils
import android.view.MotionEvent
import android.view.View
import android.view.ViewParent
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputConnection
import android.widget.TextView
import androidx.recyclerview.widget.OrientationHelper
import androidx.recyclerview.widget.RecyclerView
import listeners.TrainingsPlansCallback
import app.callbacks.ForceSplashActivity
import app.callbacks.MultiCallback
import app.storage2.PrefUtil
import types.ClassTypeDescriptor
import app.types.TypeDescriptor
import settings.Language
import config.AppConfig
import wrappers.ViewHolderWrapper
import model.CacheDirectory
import model.ItemClickListener
import model.ModelManager
import positions.PositionHolder
import app.download.DownloadTask
import errors.ErrorReporter
import events.AdEventListener
import encoding.Encoder
import serialization.SerializationStrategy
import reflect.ClassId
import pools.PoolHolder
import ads.AdRequest
import com.code.bibleproject.app.MainApplication
import com.facebook.AccessToken
import com.facebook.AccessTokenSource
import com.facebook.FacebookException
import com.facebook.internal.G_2
import java.io.File
import java.lang.reflect.InvocationHandler
import java.lang.reflect.Proxy
import java.util.Collections
import java.util.Date
import java.util.TreeMap
import org.json.JSONException
import org.json.JSONObject

/**
 * Subclasses implement the three hooks, while every helper lives in the companion and needs no
 * instance.
 */
abstract class AppUtils {

    abstract fun applyPosition(holder: PositionHolder?, x: Float, y: Float)

    abstract fun onRequestAd(context: Context?, key: String?, request: AdRequest?, listener: AdEventListener?, pool: PoolHolder?)

    abstract fun onShowAd(context: Context?, request: AdRequest?, listener: AdEventListener?, pool: PoolHolder?)

    companion object {
        // Mutable and shared process-wide; @JvmField exposes it to Java as a static field without
        // accessors.
        @JvmField
        var defaultStore: MultiCallback? = null

        fun parseModelSpec(json: JSONObject?): ItemClickListener? {
            // Stays null when json is null or when any required key (use_case, asset_uri,
            // version_id, thresholds) is missing or mistyped, because the outer catch swallows the
            // exception.
            var spec: ItemClickListener? = null
            if (json != null) {
                try {
                    val useCase = json.getString("use_case")
                    val assetUri = json.getString("asset_uri")
                    // rules_uri is optional and becomes null when absent.
                    val rulesUri = json.optString("rules_uri", null as String?)
                    val versionId = json.getInt("version_id")
                    val manager = ModelManager.instance
                    val thresholdArray = json.getJSONArray("thresholds")
                    var thresholds: FloatArray?
                    // Thresholds fall back to null when parsing is disabled or fails
                    if (!ErrorReporter.isDisabled(ModelManager::class.java)) {
                        try {
                            // Both the class and the shared manager instance are checked; if
                            // either is disabled, thresholds stay null.
                            if (!ErrorReporter.isDisabled(manager) && thresholdArray != null) {
                                try {
                                    val parsed = FloatArray(thresholdArray.length())
                                    val length = thresholdArray.length()
                                    for (index in 0 until length) {
                                        // An entry that getString rejects leaves 0.0f in its slot,
                                        // but a non-numeric string throws NumberFormatException,
                                        // which escapes this catch and reaches the Throwable
                                        // handler, so ["0.5", "abc"] makes the whole array null.
                                        try {
                                            parsed[index] = thresholdArray.getString(index).toFloat()
                                        } catch (e: JSONException) {
                                        }
                                    }
                                    thresholds = parsed
                                } catch (e: Throwable) {
                                    // Failures are reported against the manager instance here and
                                    // against the class in the outer handler.
                                    ErrorReporter.report(manager, e)
                                    thresholds = null
                                }
                            } else {
                                thresholds = null
                            }
                        } catch (e: Throwable) {
                            ErrorReporter.report(ModelManager::class.java, e)
                            thresholds = null
                        }
                    } else {
                        thresholds = null
                    }
                    spec = ItemClickListener(useCase, assetUri, rulesUri, versionId, thresholds)
                } catch (e: Exception) {
                }
            }
            return spec
        }

        // Returns null for a null handler; otherwise the proxy is defined in the AppUtils class
        // loader and implements only the given type, which Proxy requires to be an interface.
        fun createProxy(interfaces: Class<*>, handler: InvocationHandler?): Any? {
            if (handler == null) return null
            return interfaces.cast(
                Proxy.newProxyInstance(
                    AppUtils::class.java.classLoader,
                    arrayOf(interfaces),
                    handler
                )
            )
        }
        // Throws IllegalArgumentException carrying message when expression is false; message may
        // be null.
        fun checkArgument(message: String?, expression: Boolean) {
            if (!expression) throw IllegalArgumentException(message)
        }
        // Overload that supplies a fixed default message.
        @JvmStatic
        fun requireNonNull(reference: Any?) {
            requireNonNull(reference, "Argument must not be null")
        }

        @JvmStatic
        fun requireNonNull(reference: Any?, message: String) {
            if (reference == null) throw NullPointerException(message)
        }

        /** The same check as requireNonNull(reference, message). */
        @JvmStatic
        fun requireNonNullWithMessage(reference: Any?, message: String) {
            requireNonNull(reference, message)
        }

        // Without overscroll the result counts adapter positions, e.g. views at positions 4 and 9
        // give |4 - 9| + 1 = 6; with it the result is in pixels.
        fun countItemsBetween(
            state: RecyclerView.State, helper: OrientationHelper, startView: View?, endView: View?,
            layoutManager: RecyclerView.LayoutManager, allowOverscroll: Boolean
        ): Int {
            // Returns 0 when there are no children, when state.itemCount is zero, or when either view is
            // null.
            if (layoutManager.getChildCount() != 0 && state.itemCount != 0 && startView != null && endView != null) {
                if (!allowOverscroll) {
                    return Math.abs(layoutManager.getPosition(startView) - layoutManager.getPosition(endView)) + 1
                } else {
                    // The span runs from helper.getDecoratedStart(startView) to helper.getDecoratedEnd(endView) and is capped at
                    // helper.totalSpace.
                    val extent = helper.getDecoratedEnd(endView) - helper.getDecoratedStart(startView)
                    return Math.min(helper.totalSpace, extent)
                }
            } else {
                return 0
            }
        }

        // Estimates how far the list has scrolled, in items when allowOverScroll is false and
        // otherwise in pixels from an average item size.
        fun estimateScrollOffset(
            state: RecyclerView.State,
            helper: OrientationHelper,
            startView: View?,
            endView: View?,
            layoutManager: RecyclerView.LayoutManager,
            allowOverScroll: Boolean,
            reverseLayout: Boolean
        ): Int {
            if (layoutManager.getChildCount() != 0 && state.itemCount != 0 && startView != null && endView != null) {
                var minPosition = Math.min(layoutManager.getPosition(startView), layoutManager.getPosition(endView))
                var maxPosition = Math.max(layoutManager.getPosition(startView), layoutManager.getPosition(endView))
                // A reversed layout counts items after the last visible one, e.g. 20 items with
                // maxPosition 14 give 20 - 14 - 1 = 5; otherwise it is the smaller position,
                // clamped at 0.
                var itemsBefore =
                    if (reverseLayout) Math.max(0, state.itemCount - maxPosition - 1) else Math.max(0, minPosition)
                return if (!allowOverScroll) {
                    itemsBefore
                } else {
                    // Average decorated size of the visible items, e.g. 300 pixels spanning
                    // positions 2 to 5 give 300 / 4 = 75.
                    val sizePerItem =
                        Math.abs(helper.getDecoratedEnd(endView) - helper.getDecoratedStart(startView)).toFloat() / (Math.abs(
                            layoutManager.getPosition(
                                startView
                            ) - layoutManager.getPosition(endView)
                        ) + 1).toFloat()
                    // For example, 2 items before at 75 each give 150, plus the offset helper.startAfterPadding
                    // minus helper.getDecoratedStart(startView).
                    Math.round(itemsBefore * sizePerItem + (helper.startAfterPadding - helper.getDecoratedStart(startView)).toFloat())
                }
            } else {
                return 0
            }
        }

        // Without overscroll the range is the item count; otherwise the average visible item size
        // is scaled to all items, e.g. 300 pixels across 4 items with 20 items give 75 * 20 =
        // 1500, truncated by toInt.
        fun estimateScrollRange(
            state: RecyclerView.State, helper: OrientationHelper, startView: View?, endView: View?,
            layoutManager: RecyclerView.LayoutManager, allowOverScroll: Boolean
        ): Int {
            if (layoutManager.getChildCount() != 0 && state.itemCount != 0 && startView != null && endView != null) {
                return if (!allowOverScroll) {
                    state.itemCount
                } else {
                    ((helper.getDecoratedEnd(endView) - helper.getDecoratedStart(startView)).toFloat() / (Math.abs(
                        layoutManager.getPosition(
                            startView
                        ) - layoutManager.getPosition(endView)
                    ) + 1)
                            * state.itemCount.toFloat()).toInt()
                }
            } else {
                return 0
            }
        }

        // Version 1 or lower is accepted and higher versions throw FacebookException; required
        // keys throw JSONException when missing, while expired_permissions,
        // data_access_expiration_time and graph_domain are optional.
        fun parseAccessToken(jsonObject: JSONObject): AccessToken {
            val version = jsonObject.getInt("version")
            return if (version > 1) {
                throw FacebookException("Unknown AccessToken serialization format.")
            } else {
                val token = jsonObject.getString("token")
                val expiresAt = jsonObject.getLong("expires_at")
                val expires: Date = Date(expiresAt)
                val permissionsArray = jsonObject.getJSONArray("permissions")
                val declinedPermissionsArray = jsonObject.getJSONArray("declined_permissions")
                val expiredPermissionsArray = jsonObject.optJSONArray("expired_permissions")
                val lastRefreshTime = jsonObject.getLong("last_refresh")
                val lastRefresh: Date = Date(lastRefreshTime)
                val source =
                    AccessTokenSource.valueOf(jsonObject.getString("source"))
                val applicationId: String = jsonObject.getString("application_id")
                val userId: String = jsonObject.getString("user_id")
                // A missing value defaults to 0, giving a Date at the epoch.
                val dataAccessExpirationTime = jsonObject.optLong("data_access_expiration_time", 0L)
                val dataAccessExpiration: Date = Date(dataAccessExpirationTime)
                val graphDomain: String? = jsonObject.optString("graph_domain", null as String?)
                val permissions = G_2.E(permissionsArray)
                val declinedPermissions = G_2.E(declinedPermissionsArray)
                // An absent array yields an empty list rather than null.
                val expiredPermissions =
                    if (expiredPermissionsArray == null) ArrayList() else G_2.E(expiredPermissionsArray)
                AccessToken(
                    token,
                    applicationId,
                    userId,
                    permissions,
                    declinedPermissions,
                    expiredPermissions,
                    source,
                    expires,
                    lastRefresh,
                    dataAccessExpiration,
                    graphDomain
                )
            }
        }

        // A nullable descriptor means the serializer handles null itself, so the value passes
        // through unchanged; for a non-nullable serializer a null value is written with encodeNull
        // and never reaches the serializer.
        fun encodeNullableValue(encoder: Encoder, serializer: SerializationStrategy<Any?>, value: Any?) {
            if (serializer.descriptor.isNullable) {
                encoder.encodeSerializableValue(serializer, value)
            } else if (value == null) {
                encoder.encodeNull()
            } else {
                encoder.encodeSerializableValue(serializer, value)
            }
        }


        // Prunes other versions of the plan's use case from the cache, then resolves the current
        // file either by download or at once.
        fun updateCachedFile(trainingPlan: ItemClickListener, callbacks: ArrayList<Any?>) {
            val useCase = trainingPlan.useCase
            val dir: File? = CacheDirectory.get()
            val versionId = trainingPlan.versionId
            if (dir != null) {
                val files = dir.listFiles()
                if (files != null && files.size != 0) {
                    // Remove cached files of this use case that belong to other versions
                    val version = useCase + "_" + versionId
                    val count = files.size

                    for (index in 0 until count) {
                        val file: File? = files[index]
                        val fileName = file!!.name
                        // Prefix matching deletes any name that begins with the use case but not
                        // with useCase_versionId, e.g. use case "m" at version 3 keeps "m_3" and
                        // "m_30" but deletes "m_2" and "mx".
                        if (fileName.startsWith(useCase) && !fileName.startsWith(version)) {
                            file.delete()
                        }
                    }
                }
            }

            val cachedName = trainingPlan.useCase + "_" + versionId
            val callback = TrainingsPlansCallback(callbacks, 7)
            val assetUri = trainingPlan.assetUri
            // CacheDirectory.get() is read again; if it returns null, the File constructor with a
            // null parent resolves cachedName on its own.
            val cachedFile = File(CacheDirectory.get(), cachedName)
            // Downloads only when there is an asset URI and no cached copy; otherwise the callback
            // receives cachedFile immediately, even if it does not exist when assetUri is null.
            if (assetUri != null && !cachedFile.exists()) {
                val task = DownloadTask(assetUri, cachedFile, callback)
                task.execute()
            } else {
                callback.onFileReady(cachedFile)
            }
        }

        @JvmStatic
        fun getSavedTimestamp(trainingPlanId: Int, context: Context): Long {
            val saved = PrefUtil.getValue(
                context,
                "r_p_u_d_f", "planId_$trainingPlanId", ""
            ) as String
            return if (saved.length > 0) {
                val separator = saved.indexOf("_")
                if (separator != -1) {
                    saved.substring(separator + 1).toLong()
                } else {
                    0L
                }
            } else {
                0L
            }
        }

        // Follows ViewHolderWrapper chains recursively until a ClassTypeDescriptor supplies its
        // classId; any other descriptor yields null.
        fun TypeDescriptor.unwrapDescriptor(): ClassId? = when (this) {
            is ClassTypeDescriptor -> classId
            is ViewHolderWrapper -> wrapped.unwrapDescriptor()
            else -> null
        }
        // Returns field c of the shared instance from getInstance(), which may be null.
        @JvmStatic
        fun getCurrentAccessToken(): AccessToken? {
            return com.facebook.e_2.f.getInstance().c
        }

        @JvmStatic
        fun getSavedVersion(trainingPlanId: Int, context: Context?): Int {
            val saved = PrefUtil.getValue(context, "r_p_u_d_f", "planId_$trainingPlanId", "") as String
            var version = 0

            if (saved.length > 0) {
                val separator = saved.indexOf("_")
                if (separator != -1) {
                    version = saved.substring(0, separator).toInt()
                }
            }

            return version
        }

        @JvmStatic
        fun getPlanDataFileName(withFolder: Boolean): String {
            // ES, PT and FR select their own files, and any other language, null included, falls
            // back to English; with withFolder true, FR gives "plan/plan_data_fr.json".
            val language = AppConfig.language
            var fileName: String?
            if (Language.ES == language) {
                fileName = "plan_data_es.json"
            } else if (Language.PT == language) {
                fileName = "plan_data_pt.json"
            } else if (Language.FR == language) {
                fileName = "plan_data_fr.json"
            } else {
                fileName = "plan_data_en.json"
            }

            return if (withFolder) "plan/" + fileName else fileName
        }

        // Plan ids ordered by their saved timestamp, newest first
        @JvmStatic
        fun getSavedPlanOrder(context: Context?): ArrayList<Int> {
            // Every entry in the group must be a String key with a String value, or the casts
            // throw ClassCastException.
            val saved = PrefUtil.getAll(context, "r_p_u_d_f") as Map<*, *>
            // Orders plan ids by ascending timestamp; two plans sharing a timestamp collapse to
            // whichever is iterated last.
            val byTimestamp = TreeMap<Long, Int>()
            val order = ArrayList<Int>()

            for (entry in saved.entries) {
                val key = entry.key as String
                val value = entry.value as String
                val keySeparator = key.indexOf("_")
                val valueSeparator = value.indexOf("_")
                if (keySeparator != -1 && valueSeparator != -1) {
                    // Key "planId_7" with value "3_1700" maps 1700 to plan 7, both parts being
                    // split at their first underscore.
                    val timestamp: Long = value.substring(valueSeparator + 1).toLong()
                    byTimestamp[timestamp] = key.substring(keySeparator + 1).toInt()
                }
            }

            for (entry in byTimestamp.entries) {
                order.add(entry.value)
            }

            // Reversing the ascending order puts the newest timestamp first.
            Collections.reverse(order)
            return order
        }


        @JvmStatic
        fun hasSavedPlan(trainingPlanId: Int): Boolean {
            // Uses the application instance as context, so it needs no caller context; true for
            // any non-empty stored value.
            val saved = PrefUtil.getValue(
                MainApplication.instance, "r_p_u_d_f",
                "planId_$trainingPlanId", ""
            )
            return !TextUtils.isEmpty(saved as String)
        }

        fun isAccessTokenValid(): Boolean {
            val token: AccessToken? =
                com.facebook.e_2.f.getInstance().c
            // False when no current token exists; otherwise true until the current time passes the
            // token's Date field b.
            return token != null && !Date().after(token.b)
        }

        // True only when every bit of flag is set in the event source, so a flag of 0 is always
        // true.
        fun hasSourceFlag(event: MotionEvent, flag: Int): Boolean {
            val source = event.source
            return (source and flag) == flag
        }

        fun traverseViewParents(info: EditorInfo?, connection: InputConnection?, view: TextView) {
            if (connection != null && info!!.hintText == null) {
                var parent: ViewParent? = view.parent
                while (parent is View) {
                    parent = parent.parent
                }
            }

        }

        @JvmStatic
        fun savePlanProgress(activity: ForceSplashActivity, trainingPlanId: Int, completedDays: Int, timestamp: Long) {
            val key = com.google.android.gms.internal.measurement.a_2.i(trainingPlanId, "planId_")
            // Stored as completedDays_timestamp, e.g. 3 and 1700 give "3_1700", the format that
            // getSavedVersion, getSavedTimestamp and getSavedPlanOrder split at the first
            // underscore.
            val value = Integer.toString(completedDays) + "_" + timestamp
            PrefUtil.saveValue(activity, "r_p_u_d_f", key, value, "")
        }
    }
}
