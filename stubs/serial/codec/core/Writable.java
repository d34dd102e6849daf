package serial.codec.core;

import serial.codec.core.protocol.Protocol;

/**
 * Stand-in for the serial codec library's Writable: a value that writes itself to a Protocol.
 */
public interface Writable {
    void write(Protocol protocol) throws CodecException;
}
