/*
 * Parses an SCTE-35 splice info section from a byte buffer into ExoPlayer Metadata holding one
 * splice command, or empty Metadata when the command type is not handled. A bit reader takes the
 * header's bit-packed fields (pts_adjustment, command length, command type), while a byte reader
 * over the same bytes skips the fixed 14-byte header and then reads the command body field by
 * field in wire order. The timestamp adjuster kept in a field survives across calls and maps the
 * splice times of insert and time-signal commands to adjusted timestamps.
 */
package app.scte35;

import com.google.android.exoplayer2.util.ParsableBitArray;

import com.google.android.exoplayer2.metadata.MetadataInputBuffer;

import com.google.android.exoplayer2.metadata.Metadata;
import com.google.android.exoplayer2.metadata.scte35.PrivateCommand;
import com.google.android.exoplayer2.metadata.scte35.SpliceCommand;
import com.google.android.exoplayer2.metadata.scte35.SpliceInsertCommand;
import com.google.android.exoplayer2.metadata.scte35.SpliceNullCommand;
import com.google.android.exoplayer2.metadata.scte35.SpliceScheduleCommand;
import com.google.android.exoplayer2.metadata.scte35.TimeSignalCommand;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import com.google.android.exoplayer2.util.ParsableByteArray;
import com.google.android.exoplayer2.util.TimestampAdjuster;

public final class SpliceInfoDecoder extends com.facebook.applinks.b_2 {
   /**
    * Both readers are reset onto the same array on every call and advance independently, so bit
    * positions read from the header never move the byte reader.
    */
   public final ParsableByteArray byteReader = new ParsableByteArray();
   public final ParsableBitArray bitReader = new ParsableBitArray();
   public TimestampAdjuster timestampAdjuster;

   @Override
   public final Metadata g(MetadataInputBuffer inputBuffer, ByteBuffer buffer) {
      // The adjuster is rebuilt on the first call or when the subsample offset changes; its first
      // adjustSampleTimestamp call sets its offset to timeUs minus delta, which is
      // subsampleOffsetUs, so later buffers with that offset keep it. Example: timeUs 5,000,000
      // and offset 1,000,000 give delta 4,000,000 and offset 1,000,000.
      if (this.timestampAdjuster == null || inputBuffer.subsampleOffsetUs != this.timestampAdjuster.getTimestampOffsetUs()) {
         this.timestampAdjuster = new TimestampAdjuster(inputBuffer.timeUs);
         long delta = inputBuffer.timeUs - inputBuffer.subsampleOffsetUs;
         this.timestampAdjuster.adjustSampleTimestamp(delta);
      }

      byte[] inputData = buffer.array();
      int len = buffer.limit();
      this.byteReader.reset(inputData, len);
      this.bitReader.reset(inputData, len);
      // Skips table_id (8), section_syntax_indicator, private_indicator, reserved (2),
      // section_length (12), protocol_version (8), encrypted_packet (1) and encryption_algorithm
      // (6), 39 bits in all.
      this.bitReader.skipBits(39);
      // pts_adjustment is 33 bits, so its top bit is read alone and shifted to bit 32, because
      // readBits returns at most 32 bits in an int.
      long ptsAdjustment1 = (long) this.bitReader.readBits(1) << 32;
      long ptsAdjustment2 = this.bitReader.readBits(32);
      long ptsAdjustment = ptsAdjustment1 | ptsAdjustment2;
      // Skips cw_index (8) and tier (12), leaving splice_command_length and splice_command_type.
      this.bitReader.skipBits(20);
      int cmdLen = this.bitReader.readBits(12);
      int cmdType = this.bitReader.readBits(8);
      // 39 + 33 + 20 + 12 + 8 = 112 header bits, or 14 bytes, so the byte reader now sits at the
      // first command byte.
      this.byteReader.skipBytes(14);
      SpliceCommand command = null;
      switch (cmdType) {
         case 0:
            command = new SpliceNullCommand();
            break;
         case 4:
            // The first body byte is the event count; zero gives a schedule command with no
            // events.
            int cmdLen1 = this.byteReader.readUnsignedByte();
            ArrayList<SpliceScheduleCommand.Event> schedEvents = new ArrayList<>(cmdLen1);

         {

            for (int i = 0; i < cmdLen1; i++) {
               // Long.MIN_VALUE + 1 marks times and durations absent from the data.
               long utcSpliceTime = -9223372036854775807L;
               long spliceEventId = this.byteReader.readUnsignedInt();
               // Only the top bit of this byte is used; a cancelled event reads nothing more and
               // keeps every default below.
               boolean spliceEventCancelIndicator = (this.byteReader.readUnsignedByte() & 128) != 0;
               boolean outOfNetworkIndicator = false;
               boolean programSpliceFlag = false;
               boolean durationFlag = false;
               ArrayList<SpliceScheduleCommand.ComponentSplice> components = new ArrayList<>();
               long duration = -9223372036854775807L;
               boolean autoReturn = false;
               int uniqueProgramId = 0;
               int availNum = 0;
               int availsExpected = 0;


               if (!spliceEventCancelIndicator) {
                  int byteDiv = this.byteReader.readUnsignedByte();
                  outOfNetworkIndicator = (byteDiv & 128) != 0;
                  programSpliceFlag = (byteDiv & 64) != 0;
                  durationFlag = (byteDiv & 32) != 0;
                  // The schedule's splice time is a raw 32-bit value, stored without the timestamp
                  // adjuster.
                  utcSpliceTime = programSpliceFlag ? this.byteReader.readUnsignedInt() : -9223372036854775807L;
                  if (!programSpliceFlag) {

                     int componentCount = this.byteReader.readUnsignedByte();
                     components = new ArrayList<>(componentCount);

                  
                     for (int j = 0; j < componentCount; ++j) {
                        int componentTag = this.byteReader.readUnsignedByte();
                        long componentUtcSpliceTime = this.byteReader.readUnsignedInt();
                        components.add(new SpliceScheduleCommand.ComponentSplice(componentTag, componentUtcSpliceTime));
                     }
                  }

                  if (durationFlag) {
                     long durationDataByte = this.byteReader.readUnsignedByte();
                     autoReturn = (durationDataByte & 128) != 0;
                     // break_duration is 33 bits of 90 kHz ticks, with the flag byte's low bit as
                     // bit 32; multiplying by 1000 before dividing by 90 gives microseconds
                     // without losing precision, e.g. 2,700,000 ticks become 30,000,000.
                     duration = ((durationDataByte & 0x01) << 32) | this.byteReader.readUnsignedInt();
                     duration = duration * 1000 / 90;
                  }

                  // These three fields follow any components and duration and are read for every
                  // event that is not cancelled.
                  uniqueProgramId = this.byteReader.readUnsignedShort();
                  availNum = this.byteReader.readUnsignedByte();
                  availsExpected = this.byteReader.readUnsignedByte();
               }

               SpliceScheduleCommand.Event event = new SpliceScheduleCommand.Event(spliceEventId, spliceEventCancelIndicator, outOfNetworkIndicator, programSpliceFlag, components, utcSpliceTime, autoReturn, duration, uniqueProgramId, availNum, availsExpected);
               schedEvents.add(event);
            }


               command = new SpliceScheduleCommand(schedEvents);
            }
            break;
         case 5:
            long programSplicePts = -9223372036854775807L;
            long duration = -9223372036854775807L;
           {
               long spliceEventId = this.byteReader.readUnsignedInt();
               boolean spliceEventCancelIndicator = (this.byteReader.readUnsignedByte() & 128) != 0;
               boolean outOfNetworkIndicator = false;
               boolean programSpliceFlag = false;
               boolean durationFlag = false;
               boolean spliceImmediateFlag = false;
               List<SpliceInsertCommand.ComponentSplice> components = Collections.emptyList();
               boolean autoReturn = false;
               int uniqueProgramId = 0;
               int availNum = 0;
               int availsExpected = 0;
               // Non-null here because the adjuster is set at the top of this method before any
               // command is parsed.
               TimestampAdjuster timestampAdjuster = this.timestampAdjuster ;


               if (!spliceEventCancelIndicator) {
                  int componentCount = this.byteReader.readUnsignedByte();
                  // This byte carries the flags: bit 7 out of network, bit 6 program splice, bit 5
                  // duration, bit 4 splice immediate.
                  outOfNetworkIndicator = (componentCount & 128) != 0;
                  programSpliceFlag = (componentCount & 64) != 0;
                  durationFlag = (componentCount & 32) != 0;
                  spliceImmediateFlag = (componentCount & 16) != 0;
                  // A program-wide splice time is taken only when program splice is set and splice
                  // immediate is clear; otherwise it stays unset.
                  programSplicePts = programSpliceFlag && !spliceImmediateFlag ? TimeSignalCommand.a(ptsAdjustment, this.byteReader) : -9223372036854775807L;
                  if (!programSpliceFlag) {

                     int componentCount2 = this.byteReader.readUnsignedByte();
                     components = new ArrayList<>(componentCount2);
                     // Declared outside the loop, so with splice immediate set every component
                     // keeps the unset marker; otherwise each takes its own time.
                     long componentPtsAdjustment = -9223372036854775807L;

                  
                     for (int j = 0; j < componentCount2; ++j) {
                        int componentTag = this.byteReader.readUnsignedByte();
                        if (!spliceImmediateFlag) {
                           componentPtsAdjustment = TimeSignalCommand.a(ptsAdjustment, this.byteReader);
                        }

                        // Each component keeps both the raw time and the adjuster's mapped value.
                        SpliceInsertCommand.ComponentSplice componentSplice = new SpliceInsertCommand.ComponentSplice(componentTag, componentPtsAdjustment, timestampAdjuster.adjustTsTimestamp(componentPtsAdjustment));
                        components.add(componentSplice);
                     }

                  }

                  if (durationFlag) {
                     long durationDataByte = this.byteReader.readUnsignedByte();
                     autoReturn = (durationDataByte & 128) != 0;
                     duration = ((durationDataByte & 0x01) << 32) | this.byteReader.readUnsignedInt();
                     duration = duration * 1000 / 90;

                  }

                  uniqueProgramId = this.byteReader.readUnsignedShort();
                  availNum = this.byteReader.readUnsignedByte();
                  availsExpected = this.byteReader.readUnsignedByte();
               }

               SpliceInsertCommand spliceInsertCommand = new SpliceInsertCommand(spliceEventId, spliceEventCancelIndicator, outOfNetworkIndicator, programSpliceFlag, spliceImmediateFlag, programSplicePts, timestampAdjuster.adjustTsTimestamp(programSplicePts), components, autoReturn, duration, uniqueProgramId, availNum, availsExpected);
               command = spliceInsertCommand;
            }
            break;
         case 6:
           {

               TimestampAdjuster timestampAdjuster = this.timestampAdjuster;
               long timeSignalPts = TimeSignalCommand.a(ptsAdjustment, this.byteReader);
               long timeSignal = timestampAdjuster.adjustTsTimestamp(timeSignalPts);
               command = new TimeSignalCommand(timeSignalPts, timeSignal);
            }
            break;
         case 255:
           
               long identifier = this.byteReader.readUnsignedInt();
               // The 4-byte identifier counts toward splice_command_length, so the payload is the
               // rest: a length of 10 leaves 6 private bytes.
               byte[] privateData = new byte[cmdLen - 4];
               this.byteReader.readBytes(privateData, 0, privateData.length);
               command = new PrivateCommand(identifier, privateData, ptsAdjustment);
           
            break;
         // Any other command type leaves command null, so the result is an empty Metadata.
         default:
            break;
      }

      return (command == null) 
         ? new Metadata() 
         : new Metadata(new Metadata.Entry[] {command});
   }
}
