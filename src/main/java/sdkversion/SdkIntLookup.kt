package sdkversion

internal object SdkIntLookup {
    @JvmField
    val sdkInt: Int?

    init {
        // Read reflectively so this also works where android.os.Build is not present.
        val version = try {
            Class.forName("android.os.Build\$VERSION").getField("SDK_INT").get(null) as? Int
        } catch (e: Throwable) {
            null
        }
        // Zero, negative or non-Int values and any lookup failure leave sdkInt null.
        sdkInt = version?.takeIf { sdkInt ->
            sdkInt > 0
        }
    }
}
