/*
 * Gathers small stateless helpers: bit masks over integer flags, string concatenation in fixed
 * orders, map and list insertion, logging through Logger, and lookups from codes to names. Each
 * helper that takes a StringBuilder mutates it and returns its full contents, not only the
 * appended part.
 */
package app.text

import android.util.Pair

import java.util.ArrayList
import java.util.HashMap
import java.util.HashSet

import validation.RequestHandler

import androidx.room.util.TableInfo

import app.types.TypeDescriptor

import util.Logger

object TextUtils2 {
    /**
     * Bit 128 is always set: combineFlags(1, 2, 4) returns 135.
     */
    fun combineFlags(a: Int, b: Int, c: Int): Int {
        return a or b or c or 128
    }

    /**
     * 384 is 256 plus 128, so only those two bits survive; 500 yields 384.
     */
    fun maskHighFlags(a: Int): Int {
        return a and 384
    }

    /**
     * Keeps only the 64 bit, so the result is 0 or 64.
     */
    fun maskBit6(a: Int): Int {
        return a and 64
    }

    /**
     * The character goes last despite being the first parameter: ('!', "a", "b") gives "ab!".
     */
    fun concatWithChar(ch: Char, first: String, second: String): String {
        return StringBuilder(first).append(second).append(ch).toString()
    }

    fun concatWithInt(value: Int, prefix: String, suffix: String): String {
        return StringBuilder(prefix).append(value).append(suffix).toString()
    }

    /**
     * The caller's builder itself is modified; a null message appends the text null.
     */
    fun appendExceptionMessage(ex: Exception, builder: StringBuilder): String {
        builder.append(ex.message)
        return builder.toString()
    }

    /**
     * Uses the runtime class, so an Int gives java.lang.Integer followed by the suffix.
     */
    fun concatClassName(number: Number, suffix: String): String {
        return number::class.java.name + suffix
    }

    @JvmStatic
    fun concat2(first: String, second: String): String {
        return StringBuilder(first).append(second).toString()
    }

    fun concat3(first: String, second: String, third: String): String {
        return StringBuilder(first).append(second).append(third).toString()
    }

    fun concat4(first: String, second: String, third: String, fourth: String): String {
        return StringBuilder(first).append(second).append(third).append(fourth).toString()
    }

    fun concat5(first: String, second: String, third: String, fourth: String, fifth: String): String {
        return StringBuilder(first).append(second).append(third).append(fourth).append(fifth).toString()
    }

    fun concatObjects(prefix: String, first: TableInfo, separator: String, second: TableInfo): String {
        return StringBuilder(prefix).append(first).append(separator).append(second).toString()
    }

    fun appendIntChar(builder: StringBuilder, count: Int, ch: Char): String {
        builder.append(count)
        builder.append(ch)
        return builder.toString()
    }

    /**
     * Appends in argument order, so the returned text is the builder's prior contents plus all
     * four strings.
     */
    fun appendStrings(builder: StringBuilder, first: String, second: String, third: String, fourht: String): String {
        builder.append(first)
        builder.append(second)
        builder.append(third)
        builder.append(fourht)
        return builder.toString()
    }

    fun newBuilder5(first: String, second: String, third: String, fourth: String, fifth: String): StringBuilder = StringBuilder(first).append(second).append(third).append(fourth).append(fifth)

    /**
     * Stores the column under key, replacing any earlier entry, then returns a new empty set sized
     * by expectedSize.
     */
    fun putAndNewSet(map: HashMap<String, TableInfo.Column>, key: String, entry: TableInfo.Column, expectedSize: Int): HashSet<Any> {
        map[key] = entry
        return HashSet(expectedSize)
    }

    fun logWithPrefix(body: Int, prefix: String, tag: String) {
        Logger.log(tag, prefix + body)
    }

    /**
     * If both keys are equal, the second value overwrites the first.
     */
    fun putTwoInts(firstValue: Int, map: HashMap<String, Any?>, firstKey: String, secondValue: Int, secondKey: String) {
        map[firstKey] = firstValue
        map[secondKey] = secondValue
    }

    /**
     * Any non-null value throws ClassCastException; null passes silently.
     */
    fun requireNull(obj: Any?) {
        if (obj != null) throw ClassCastException()
    }

    fun logConcat(prefix: String, message: String, tag: String) {
        Logger.log(tag, prefix + message)
    }

    fun addPair(first: String, second: String, list: ArrayList<Pair<String, String>?>) {
        list.add(Pair(first, second))
    }

    fun putEntries(map: HashMap<String, in Any?>, key1: String, value1: Int?, value2: Int, key2: String) {
        map[key1] = value1
        map[key2] = value2
    }

    fun isRequestValid(handler: RequestHandler, handlerName: String, descriptor: TypeDescriptor, descriptorName: String, other: TypeDescriptor): Boolean {
        return handler.matches(other)
    }

    /**
     * Covers only 1 to 4; any other state throws NullPointerException rather than returning a
     * name.
     */
    fun stateName(state: Int): String {
        return when (state) {
            1 -> "None"
            2 -> "Loading"
            3 -> "Loaded"
            4 -> "Showing"
            else -> throw NullPointerException()
        }
    }

    /**
     * Unknown formats return the four-letter string "null", not a null reference.
     */
    fun barcodeFormatName(format: Int): String {
        return when (format) {
            1 -> "AZTEC"
            2 -> "CODABAR"
            3 -> "CODE_39"
            4 -> "CODE_93"
            5 -> "CODE_128"
            6 -> "DATA_MATRIX"
            7 -> "EAN_8"
            8 -> "EAN_13"
            9 -> "ITF"
            10 -> "MAXICODE"
            11 -> "PDF_417"
            12 -> "QR_CODE"
            13 -> "RSS_14"
            14 -> "RSS_EXPANDED"
            15 -> "UPC_A"
            16 -> "UPC_E"
            17 -> "UPC_EAN_EXTENSION"
            else -> "null"
        }
    }
}
