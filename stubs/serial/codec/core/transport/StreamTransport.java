package serial.codec.core.transport;

import serial.codec.core.CodecException;

import java.io.IOException;
import java.io.OutputStream;

/**
 * Stand-in for the serial codec library's StreamTransport: the bytes a Protocol writes go to an
 * OutputStream.
 */
public class StreamTransport {

    private final OutputStream out;

    public StreamTransport(OutputStream out) {
        this.out = out;
    }

    public void write(byte[] bytes) throws CodecException {
        try {
            out.write(bytes);
        } catch (IOException e) {
            throw new CodecException(e);
        }
    }
}
