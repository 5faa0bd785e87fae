/*
 * Static helpers used across the app. They cover a daily chat quota kept in preferences as one
 * underscore-joined "date_count_bonus" string, HTTP protocol parsing, reading an SQLite file's
 * user version, removing Room FTS sync triggers, drawable loading with fallbacks, and mapping ad
 * network names to short codes. The chat readers split the string from AdUtil.getChatLimitState
 * and index fields 1 and 2, so they throw until initChatLimit has written a three-part value.
 * Companion fields hold process-wide state: a mode with the time it was last set, and a volatile
 * switch that turns off the TimeTracker drawable path.
 */
package app.util2

import app.util.AdUtil
import android.app.Activity
import android.content.Context
import android.content.res.Resources
import android.database.Cursor
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.text.TextUtils
import app.callbacks.ForceSplashActivity
import app.storage2.PrefUtil
import com.code.bibleproject.app.MainApplication
import com.code.bibleproject.remote.PrefRemoteConfig
import com.google.android.gms.ads.AdError
import androidx.appcompat.view.ContextThemeWrapper
import androidx.concurrent.futures.CallbackToFutureAdapter
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.sqlite.db.SupportSQLiteDatabase
import com.google.common.util.concurrent.ListenableFuture
import completion.CompletionForwarder
import kotlinx.coroutines.Deferred
import network.HttpProtocol
import timing.TimeTracker
import java.io.File
import java.io.FileInputStream
import java.io.IOException
import java.nio.Buffer
import java.nio.ByteBuffer
import java.nio.channels.FileChannel
import java.util.Locale
import java.util.Objects
import kotlin.jvm.Volatile

abstract class AppUtils {
    abstract fun onResult(result: Int)

    abstract fun onTypefaceReady(typeface: Typeface?, isOriginal: Boolean)

    companion object {
        @JvmField
        var mode = 1
        @JvmField
        var lastUpdateTime: Long = 0
        // Volatile so that a false written after a NoClassDefFoundError in loadDrawable is seen by
        // every thread; nothing here sets it back to true.
        @Volatile
        var drawableLoadEnabled = true

        @Throws(IOException::class)
        fun parseProtocol(protocol: String): HttpProtocol {
            if ("http/1.0" == protocol) return HttpProtocol.HTTP_1_0
            if ("http/1.1" == protocol) return HttpProtocol.HTTP_1_1
            if ("h2_prior_knowledge" == protocol) return HttpProtocol.H2_PRIOR_KNOWLEDGE
            if ("h2" == protocol) return HttpProtocol.HTTP_2
            if ("spdy/3.1" == protocol) return HttpProtocol.SPDY_3
            if ("quic" == protocol) return HttpProtocol.QUIC
            throw IOException("Unexpected protocol: $protocol")
        }

        @JvmStatic
        fun addBonusChatLimit(count: Int, activity: Context) {
            // Only the third field changes; for example, state "d_3_2" with count 5 is saved as
            // "d_3_7". A string with fewer than three parts, or a non-numeric field, throws.
            val currentState = AdUtil.getChatLimitState(activity).split("_").toTypedArray()
            val todayKey = currentState[0]
            val consumed = currentState[1].toInt()
            val bonus = currentState[2].toInt()
            PrefUtil.saveValue(
                activity, "fn_ct", "k_lr_tc",
                "${todayKey}_${consumed}_${bonus + count}", ""
            )
        }

        @JvmStatic
        fun hasChatQuota(context: Context): Boolean {
            val state = AdUtil.getChatLimitState(context).split("_").toTypedArray()
            val daily = state[1].toInt()
            val bonus = state[2].toInt()
            // True if either count is positive; for example, "d_0_0" gives false and "d_0_1" gives
            // true.
            return daily > 0 || bonus > 0
        }

        @JvmStatic
        fun getTotalChatCount(activity: ForceSplashActivity): Int {
            val state = AdUtil.getChatLimitState(activity).split("_").toTypedArray()
            val daily = state[1].toInt()
            val bonus = state[2].toInt()
            // Sums the second and third fields, so "d_3_2" returns 5.
            return daily + bonus
        }

        @JvmStatic
        fun initChatLimit(application: MainApplication) {
            val lastDate = PrefUtil.getValue(application, "fn_ct", "k_f_d_u_c", "") as String
            // The first-use date is seeded before the comparisons below, so on the very first run
            // it equals today and the first-day limit is chosen.
            if (TextUtils.isEmpty(lastDate)) {
                PrefUtil.saveValue(application, "fn_ct", "k_f_d_u_c", AdUtil.getTodayKey(), "")
            }
            val currentState = AdUtil.getChatLimitState(application)
            if (!TextUtils.isEmpty(currentState)) {
                val parts = currentState.split("_").toTypedArray()
                val todayKey = parts[0]
                val consumed = parts[1].toInt()
                val bonus = parts[2].toInt()
                if (!Objects.equals(todayKey, AdUtil.getTodayKey())) {
                    var dailyLimit: Int
                    dailyLimit = if (Objects.equals(
                            PrefUtil.getValue(application, "fn_ct", "k_f_d_u_c", ""),
                            AdUtil.getTodayKey()
                        )
                    ) {
                        PrefRemoteConfig.getFirstDayChatLimitCount(application)
                    } else {
                        PrefRemoteConfig.getChatLimitCount(application)
                    }
                    // A per-day override stored in "f_nf_c" under today's key; the default of -1
                    // means no override, and any other value wins over both the remote limit and
                    // the carried count.
                    val previousFreeDayCount = PrefUtil.getValue(
                        application, "f_nf_c", AdUtil.getTodayKey(), -1
                    ) as Int
                    dailyLimit = if (previousFreeDayCount != -1) {
                        previousFreeDayCount
                    } else if (consumed > dailyLimit) {
                        consumed
                    } else {
                        dailyLimit
                    }
                    val initialLimit = "${AdUtil.getTodayKey()}_${dailyLimit}_$bonus"
                    PrefUtil.saveValue(application, "fn_ct", "k_lr_tc", initialLimit, "")
                }
            } else {
                var dailyLimit: Int
                dailyLimit = if (Objects.equals(
                        PrefUtil.getValue(application, "fn_ct", "k_f_d_u_c", ""),
                        AdUtil.getTodayKey()
                    )
                ) {
                    PrefRemoteConfig.getFirstDayChatLimitCount(application)
                } else {
                    PrefRemoteConfig.getChatLimitCount(application)
                }
                // With no previous state there is no bonus to carry, so it starts at 0.
                val initialLimit = "${AdUtil.getTodayKey()}_${dailyLimit}_0"
                PrefUtil.saveValue(application, "fn_ct", "k_lr_tc", initialLimit, "")
            }
        }

        @JvmStatic
        fun getTfQuizPoppedCount(context: Context): Int {
            // Returns 0 until a count has been saved under this key.
            return PrefUtil.getValue(
                context,
                "FILE_NAME_TFQuiz",
                "KEY_NAME_TFQuiz_POPPED_COUNT", 0
            ) as Int
        }

        @JvmStatic
        fun saveTfQuizPoppedCount(totalQuizCount: Int, context: Context) {
            PrefUtil.saveValue(
                context,
                "FILE_NAME_TFQuiz",
                "KEY_NAME_TFQuiz_POPPED_COUNT", totalQuizCount, 0
            )
        }

        fun createAdError(errorCode: Int, errorMessage: String): AdError {
            // The error domain is always the IronSource mediation adapter's, whatever the caller
            // is.
            return AdError(errorCode, errorMessage, "com.google.ads.mediation.ironsource")
        }

        // The SQLite header keeps the user version at byte offset 60
        @Throws(IOException::class)
        fun readUserVersion(databaseFile: File?): Int {
            var currentVersionNumber = 0
            var input: FileInputStream? = null
            var channel: FileChannel? = null
            try {
                val buffer = ByteBuffer.allocate(4)
                input = FileInputStream(databaseFile)
                channel = input.getChannel()
                // The shared lock covers only the 4 header bytes, and closing the channel in
                // finally releases it.
                channel!!.tryLock(0x3cL, 4, true)
                channel.position(0x3cL)
                if (channel.read(buffer) != 4) {
                    throw IOException(
                        "Bad database header, unable to read 4 bytes" + " at offset "
                                + 0x3cL
                    )
                }
                (buffer as Buffer).rewind()
                // Rewind moves the position back to 0 so getInt reads the bytes just filled;
                // ByteBuffer defaults to big-endian, so bytes 00 00 00 03 give 3.
                currentVersionNumber = buffer.getInt()
            } finally {
                channel?.close()
            }
            return currentVersionNumber
        }

        fun dropFtsTriggers(db: SupportSQLiteDatabase) {
            val triggers: MutableList<String> = ArrayList<String>()
            // Names are collected and the cursor is closed before any DROP runs, so the schema is
            // not altered while sqlite_master is being read.
            val cursor: Cursor = db.query("SELECT name FROM sqlite_master WHERE type = 'trigger'")
            try {
                while (cursor.moveToNext()) {
                    triggers.add(cursor.getString(0))
                }
            } finally {
                cursor.close()
            }
            for (trigger in triggers) {
                if (trigger.startsWith("room_fts_content_sync_")) {
                    // IF EXISTS makes a repeated call harmless; triggers without the prefix are
                    // left alone.
                    db.execSQL("DROP TRIGGER IF EXISTS $trigger")
                }
            }
        }

        @JvmStatic
        fun setModeWithTimestamp(mode: Int) {
            lastUpdateTime = System.currentTimeMillis()
            this.mode = mode
        }

        fun isMutatingMethod(method: String): Boolean {
            // The comparison is case-sensitive, so "get" counts as mutating, and so does any
            // method other than exactly GET or HEAD.
            return method != "GET" && method != "HEAD"
        }

        // The TimeTracker path is tried first, with the theme applied through a wrapper context. A
        // missing class disables that path for good. An IllegalStateException is rethrown when
        // both contexts share a package, and otherwise answered by ContextCompat. A missing
        // resource, or the disabled path, ends in ResourcesCompat with the given theme or the
        // context's own.
        fun loadDrawable(appContext: Context, context: Context, id: Int, theme: Resources.Theme?): Drawable? {
            try {
                if (drawableLoadEnabled) {
                    var wrapped = context
                    if (theme != null) {
                        wrapped = ContextThemeWrapper(context, theme)
                    }
                    return TimeTracker.getDrawable(wrapped, id)
                }
            } catch (e: NoClassDefFoundError) {
                drawableLoadEnabled = false
            } catch (e: IllegalStateException) {
                if (appContext.packageName == context.packageName) {
                    throw e
                }
                return ContextCompat.getDrawable(context, id)
            } catch (ignored: Resources.NotFoundException) {
            }
            val resources = context.resources
            val themes = theme ?: context.theme
            return ResourcesCompat.getDrawable(resources, id, themes)
        }

        @JvmStatic
        fun markFacebookUser(context: Context, networkName: String?) {
            val isMetaUser = PrefUtil.getValue(
                context, "FILE_NAME_APP", "KEY_NAME_MT_USER",
                false
            ) as Boolean
            // Once the flag is true it is never cleared here, and later network names are not
            // examined.
            if (!isMetaUser) {
                val code = getNetworkCode(networkName)
                if (Objects.equals(code, "fb")) {
                    PrefUtil.saveValue(context, "FILE_NAME_APP", "KEY_NAME_MT_USER", true, false)
                }
            }
        }

        fun safeEquals(a: Any?, b: Any?): Boolean {
            // Same reference, including both null, gives true; a null first argument with a
            // non-null second gives false; otherwise equals decides.
            return if (a === b) true else if (a == null) false else if (a == b) true else false
        }

        fun validateIronSourceParams(context: Context?, instanceId: String?): AdError? {
            // The context is checked first, so a non-Activity context with an empty ID reports
            // 102, not 101; a null context also counts as non-Activity.
            if (context !is Activity) {
                return AdError(
                    102,
                    "IronSource requires an Activity context to load ads.",
                    "com.google.ads.mediation.ironsource"
                )
            }
            if (TextUtils.isEmpty(instanceId)) {
                return AdError(
                    101,
                    "Missing or invalid instance ID.",
                    "com.google.ads.mediation.ironsource"
                )
            }
            return null
        }

        fun toListenableFuture(deferred: Deferred<*>): ListenableFuture<Any?> {
            // The future's completer gets the deferred's outcome once it completes; an error
            // while attaching fails the future.
            return CallbackToFutureAdapter.getFuture { completer ->
                deferred.invokeOnCompletion(CompletionForwarder(2, completer, deferred))
                "Deferred.asListenableFuture"
            }
        }

        @JvmStatic
        fun getNetworkCode(networkName: String?): String {
            // Null or empty input becomes "", which matches nothing and yields "no"; lowercasing
            // uses the default locale.
            val lower = (if (!TextUtils.isEmpty(networkName)) networkName!!.lowercase(Locale.getDefault()) else "")
            // The first matching branch wins, so "admob via facebook" maps to "gg", and "Meta
            // Audience Network" maps to "fb".
            val code = when {
                lower.contains("ad4game") -> "a4"
                lower.contains("premium") -> "pr"
                lower.contains("reklamup") -> "rl"
                lower.contains("admob") -> "gg"
                lower.contains("facebook") || lower.contains("meta")|| lower.contains("audience") -> "fb"
                lower.contains("unity") -> "un"
                lower.contains("applovin") -> "al"
                lower.contains("pangle") || lower.contains("bytedance") -> "pg"
                lower.contains("vungle") -> "vg"
                lower.contains("ironsource") -> "is"
                lower.contains("fyber") || lower.contains("digitalturbine") -> "dt"
                lower.contains("inmobi") -> "im"
                lower.contains("tapjoy") -> "tj"
                lower.contains("chartboost") -> "cb"
                lower.contains("mbridge") || lower.contains("mintegral") -> "mg"
                else -> "no"
            }
            return code
        }

    }
}
