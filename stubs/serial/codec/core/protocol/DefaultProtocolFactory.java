package serial.codec.core.protocol;

import serial.codec.core.transport.StreamTransport;

/**
 * Stand-in for the serial codec library's DefaultProtocolFactory: the plain binary Protocol.
 */
public class DefaultProtocolFactory implements ProtocolFactory {

    @Override
    public Protocol getProtocol(StreamTransport transport) {
        return new Protocol(transport);
    }
}
