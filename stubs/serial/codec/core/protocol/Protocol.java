package serial.codec.core.protocol;

import serial.codec.core.CodecException;
import serial.codec.core.transport.StreamTransport;

import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;

/**
 * Stand-in for the serial codec library's Protocol: writes values to its transport in a plain
 * binary form (big-endian numbers; strings and bytes as a 4-byte length then the UTF-8 / raw bytes).
 */
public class Protocol {

    private final StreamTransport transport;

    public Protocol(StreamTransport transport) {
        this.transport = transport;
    }

    public void writeBool(boolean value) throws CodecException {
        transport.write(new byte[] {(byte) (value ? 1 : 0)});
    }

    public void writeI32(int value) throws CodecException {
        transport.write(ByteBuffer.allocate(4).putInt(value).array());
    }

    public void writeI64(long value) throws CodecException {
        transport.write(ByteBuffer.allocate(8).putLong(value).array());
    }

    public void writeDouble(double value) throws CodecException {
        writeI64(Double.doubleToLongBits(value));
    }

    public void writeString(String value) throws CodecException {
        writeBinary(value.getBytes(StandardCharsets.UTF_8));
    }

    public void writeBinary(byte[] value) throws CodecException {
        writeI32(value.length);
        transport.write(value);
    }
}
