package com.lc.stl.exception;

/**
 * A business failure: a code (see BusinessErrorCode) and the server's description, if any.
 * Unchecked, so it also crosses callbacks that declare no exception.
 */
public class BusinessException extends RuntimeException {
    public int errorCode;
    public String errorDescription;

    public BusinessException(int errorCode, Throwable cause) {
        super(cause);
        this.errorCode = errorCode;
    }

    public BusinessException(String errorDescription) {
        super(errorDescription);
        this.errorDescription = errorDescription;
    }
}
