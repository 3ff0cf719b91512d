/*
 * Holds only the size given at construction; no buffers are kept here.
 */
package device.env;

/** Byte buffers of one size for reading assets. */
public class BufferPool {
    public final int bufferSize;

    public BufferPool(int bufferSize) {
        this.bufferSize = bufferSize;
    }
}
