// Stands in for the cloud SDK's class cn.bmob.v3.exception.BmobException.
package cn.bmob.v3.exception;

/**
 * Stands in for the cloud SDK's BmobException: an error the backend reports, with its code.
 */
public class BmobException extends Exception {

    private final int errorCode;

    public BmobException(int errorCode, String message) {
        super(message);
        this.errorCode = errorCode;
    }

    public int getErrorCode() {
        return errorCode;
    }
}
