package serial.codec.core;

/**
 * Stand-in for the serial codec library's CodecException: encoding a value failed.
 */
public class CodecException extends Exception {

    private static final long serialVersionUID = 1L;

    public CodecException(Throwable cause) {
        super(cause);
    }
}
