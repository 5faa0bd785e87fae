package app.media.emsg;

import app.media.decoder.InputBuffer;

import com.facebook.applinks.b_2;
import com.google.android.exoplayer2.metadata.Metadata;
import com.google.android.exoplayer2.metadata.emsg.EventMessage;

import java.nio.ByteBuffer;
import java.util.Arrays;
import java.util.Objects;

import app.media.util.ParsableByteArray;

/**
 * Decodes an event message payload into Metadata holding one EventMessage.
 */
public final class EventMessageDecoder extends b_2 {


    @Override
    public final Metadata g(InputBuffer inputBuffer, ByteBuffer byteBuffer) {
        // Reads the buffer's backing array from the start up to its limit. The buffer must be
        // array-backed, or array() throws.
        ParsableByteArray emsgData = new ParsableByteArray(byteBuffer.array(), byteBuffer.limit());
        // Field order is fixed: two strings, two longs, then the body. A missing string fails with
        // a NullPointerException.
        String schemeIdUri = emsgData.readString();
        Objects.requireNonNull(schemeIdUri);

        String value = emsgData.readString();
        Objects.requireNonNull(value);

        long timescale = emsgData.readLong();

        long presentationTimeUs = emsgData.readLong();

        // Everything from the current position to the limit is copied out as the message body.
        byte[] messageData =
                Arrays.copyOfRange(emsgData.data, emsgData.position, emsgData.limit);
        Metadata.Entry[] entries =
                new Metadata.Entry[]{
                        new EventMessage(
                                schemeIdUri, value, timescale, presentationTimeUs, messageData)
                };
        return new Metadata(entries);
    }

}
