package org.xutils.ex;

/**
 * Stand-in for xUtils 3's DbException: a failed org.xutils.DbManager operation.
 */
public class DbException extends Exception {

    private static final long serialVersionUID = 1L;

    public DbException(String detailMessage) {
        super(detailMessage);
    }

    public DbException(Throwable throwable) {
        super(throwable);
    }
}
