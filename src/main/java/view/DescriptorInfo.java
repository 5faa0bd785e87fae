/*
 * Holds a stream's descriptor bytes from the program map, unparsed.
 */
package view;

/**
 * A stream's descriptors from the program map, as raw bytes.
 */
public class DescriptorInfo {
    public final byte[] descriptorBytes;

    public DescriptorInfo(byte[] descriptorBytes) {
        this.descriptorBytes = descriptorBytes;
    }
}
