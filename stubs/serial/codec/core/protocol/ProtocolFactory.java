package serial.codec.core.protocol;

import serial.codec.core.transport.StreamTransport;

/**
 * Stand-in for the serial codec library's ProtocolFactory: makes the Protocol that writes to a
 * transport.
 */
public interface ProtocolFactory {
    Protocol getProtocol(StreamTransport transport);
}
