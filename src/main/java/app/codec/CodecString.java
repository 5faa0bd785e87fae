/*
 * Reads a profile number and a level number from a byte buffer and turns them into a codec string
 * whose prefix depends on the profile. The profile is the top seven bits of the third byte. The
 * level joins that byte's low bit with the next byte's top five bits. As a Gson ObjectConstructor,
 * construct never builds anything and always throws JsonIOException carrying value.
 */
package app.codec;

import com.google.android.exoplayer2.util.ParsableByteArray;
import com.google.gson.JsonIOException;
import com.google.gson.internal.ObjectConstructor;

public final class CodecString implements ObjectConstructor {
    public String value;

    public CodecString(String value) {
        this.value = value;
    }

    public static CodecString readCodecString(ParsableByteArray reader) {
        reader.skipBytes(2);
        int firstByte = reader.readUnsignedByte();
        int profileIdc = firstByte >> 1;
        int levelValue = ((firstByte & 1) << 5) | ((reader.readUnsignedByte() >> 3) & 31);
        String prefix;
        if (profileIdc == 4 || profileIdc == 5 || profileIdc == 7) {
            prefix = "dvhe";
        } else if (profileIdc == 8) {
            prefix = "hev1";
        } else {
            if (profileIdc != 9) {
                return null;
            }
            prefix = "avc3";
        }
        // Both numbers print as two digits: profile 5 with level 6 gives dvhe.05.06, and level 12
        // gives dvhe.05.12. Profiles other than 4, 5, 7, 8 and 9 returned null above.
        return new CodecString(new StringBuilder().append(prefix).append(".0").append(profileIdc)
                .append(levelValue < 10 ? ".0" : ".").append(levelValue).toString());
    }

    @Override // com.google.gson.internal.ObjectConstructor
    public Object construct() {
        throw new JsonIOException(this.value);
    }

    public CodecString() {}
}
