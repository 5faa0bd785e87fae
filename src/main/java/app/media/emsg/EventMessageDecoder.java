/*
 * Decodes an event message metadata sample into an ExoPlayer Metadata object that holds exactly
 * one EventMessage. The payload is read in a fixed order: two null-terminated strings, then two
 * 64-bit values. Every byte that remains becomes the message data.
 */
package app.media.emsg;

import com.google.android.exoplayer2.metadata.Metadata;
import com.google.android.exoplayer2.metadata.MetadataInputBuffer;
import com.google.android.exoplayer2.metadata.SimpleMetadataDecoder;
import com.google.android.exoplayer2.metadata.emsg.EventMessage;

import java.nio.ByteBuffer;
import java.util.Arrays;
import java.util.Objects;

import com.google.android.exoplayer2.util.ParsableByteArray;

public final class EventMessageDecoder extends SimpleMetadataDecoder {


    @Override
    protected final Metadata decode(MetadataInputBuffer inputBuffer, ByteBuffer byteBuffer) {
        // Only bytes up to the buffer's limit are parsed, and the backing array is read from index
        // 0.
        ParsableByteArray emsgData = new ParsableByteArray(byteBuffer.array(), byteBuffer.limit());
        String schemeIdUri = emsgData.readNullTerminatedString();
        Objects.requireNonNull(schemeIdUri);

        String value = emsgData.readNullTerminatedString();
        Objects.requireNonNull(value);

        long timescale = emsgData.readLong();

        long presentationTimeUs = emsgData.readLong();

        // copyOfRange copies from the current read position to the limit, so the data is empty
        // when nothing follows the second long.
        byte[] messageData =
                Arrays.copyOfRange(emsgData.getData(), emsgData.getPosition(), emsgData.limit());
        Metadata.Entry[] entries =
                new Metadata.Entry[]{
                        new EventMessage(
                                schemeIdUri, value, timescale, presentationTimeUs, messageData)
                };
        return new Metadata(entries);
    }

}
