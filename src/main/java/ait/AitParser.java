/*
 * Decodes a metadata buffer in one of two ways, fixed when the parser is constructed. Variant 0
 * walks a bit-packed section: it reads the header, then loops over entries, and inside each entry
 * loops over descriptors to collect a base URL and a suffix. Each entry that has both parts
 * becomes an AitApplication. Any other variant reads a single StreamMetadataEntry through
 * readEntry. Variant 0 returns null when the first byte does not match or no complete entry is
 * found.
 */
package ait;

import androidx.media3.session.legacy.MetadataBufferDecoder;

import bitstream.BitReader;

import bytes.DataReader;

import decoder.ParseContext;

import metadata.events.StreamMetadataEntry;

import java.nio.ByteBuffer;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Objects;

import metadata.MetadataEntry;
import metadata.MetadataSet;

public final class AitParser extends MetadataBufferDecoder {

    /**
     * Set once at construction; 0 selects section parsing, and every other value selects the
     * single-entry path.
     */
    public final int variant;

    public AitParser(
            int variant) {
        this.variant = variant;
    }

    // Variant 0 reads application entries with their URLs from a section; any other variant reads one entry.
    @Override
    public final MetadataSet decode(ParseContext context, ByteBuffer inputBuffer) {
        switch (variant) {
            case 0 -> {
                // This consumes the first byte, which must equal 0x74; otherwise the switch is
                // left and null is returned.
                if (inputBuffer.get() != 0x74) break;
                byte[] data = inputBuffer.array();
                int limit = inputBuffer.limit();
                // The bit reader is given only the backing array and the limit, not the buffer
                // position that get() advanced.
                BitReader bits = new BitReader(limit, data);
                bits.skipBits(12);
                int sectionLength = bits.readBits(12);
                // Keeps the section's last 4 bytes out of the entry loop; for example, a length of
                // 100 read when the reader is at byte 3 gives sectionEnd 99.
                int sectionEnd = (bits.getBytePosition() + sectionLength) - 4;
                bits.skipBits(44); // skip
                int commonDescriptorsLength = bits.readBits(12);
                bits.skipBytes(commonDescriptorsLength);
                bits.skipBits(16); // skip

                List<MetadataEntry> results = new ArrayList<>();

                // Entries are read until the reader reaches sectionEnd; the 16 bits skipped just
                // above are not used as a bound.
                while (bits.getBytePosition() < sectionEnd) {
                    bits.skipBits(8 * 6); // skip
                    int controlCode = bits.readBits(8);
                    bits.skipBits(4);
                    int applicationDescriptorsLength = bits.readBits(12);
                    int descriptorsEnd = bits.getBytePosition() + applicationDescriptorsLength;
                    // Reset for each entry, so parts from one entry never combine with parts from
                    // another.
                    String basePath = null;
                    String suffixPath = null;

                    while (bits.getBytePosition() < descriptorsEnd) {
                        int descriptorTag = bits.readBits(8);
                        int descriptorLength = bits.readBits(8);
                        int descriptorEnd = bits.getBytePosition() + descriptorLength;

                        // Only tags 2 and 0x15 are read; any other descriptor is passed over by
                        // the reposition after the branch.
                        if (descriptorTag == 2) {
                            int protocolId = bits.readBits(16);
                            bits.skipBits(8);
                            if (protocolId == 3) {
                                // Each pass overwrites basePath, so when several URLs appear the
                                // last one read is kept; their extensions are skipped by length.
                                while (bits.getBytePosition() < descriptorEnd) {
                                    int urlLength = bits.readBits(8);
                                    Charset charset = StandardCharsets.US_ASCII;
                                    byte[] urlBytes = new byte[urlLength];
                                    bits.readBytes(urlLength, urlBytes);
                                    basePath = new String(urlBytes, charset);

                                    int urlExtensionCount = bits.readBits(8);
                                    for (int j = 0; j < urlExtensionCount; j++) {
                                        int urlExtensionLength = bits.readBits(8);
                                        bits.skipBytes(urlExtensionLength);
                                    }
                                }
                            }

                        } else if (descriptorTag == 0x15) {
                            Charset charset = StandardCharsets.US_ASCII;
                            byte[] urlBytes = new byte[descriptorLength];
                            bits.readBytes(descriptorLength, urlBytes);
                            // The whole descriptor body becomes the suffix, decoded as ASCII.
                            suffixPath = new String(urlBytes, charset);
                        }

                        // Moving to descriptorEnd keeps the reader aligned whether a branch
                        // consumed part of the descriptor or none of it.
                        bits.setBitPosition(descriptorEnd * 8); // skip unknown/unused fields
                    }

                    bits.setBitPosition(descriptorsEnd * 8);
                    // Entries missing either part are dropped; the parts are joined with no
                    // separator, so base "a/" and suffix "b" give "a/b".
                    if (basePath != null && suffixPath != null) {
                        String fullUrl = basePath + suffixPath;
                        results.add(new AitApplication(controlCode, fullUrl));
                    }
                }

                if (!results.isEmpty()) {
                    return new MetadataSet(results);
                }

            }
            default -> {
                Object defaultValue = DataReader.defaultValue;
                return new MetadataSet(new MetadataEntry[] {
                        readEntry(new DataReader(inputBuffer.limit(), inputBuffer.array()))});
            }
        }
        return null;
    }

    public static StreamMetadataEntry readEntry(DataReader reader) {
        // Both strings are required; a null from the reader throws NullPointerException.
        String language = Objects.requireNonNull(reader.readString());
        String text = Objects.requireNonNull(reader.readString());
        long hourGpsSeconds = reader.readLong();
        long minuteGpsSeconds = reader.readLong();

        // The bytes after the two longs, from the reader's position to its limit, are copied as
        // the entry's payload.
        byte[] data = Arrays.copyOfRange(reader.data, reader.position, reader.limit);

        return new StreamMetadataEntry(
                language, text, hourGpsSeconds, minuteGpsSeconds, data);
    }
}
