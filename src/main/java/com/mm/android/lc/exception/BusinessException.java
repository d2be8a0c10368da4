package com.mm.android.lc.exception;

/**
 * The same business failure as com.lc.stl.exception.BusinessException, under the name this
 * module's callers import; catching either name catches it.
 */
public class BusinessException extends com.lc.stl.exception.BusinessException {
    public BusinessException(int errorCode, Throwable cause) {
        super(errorCode, cause);
    }

    public BusinessException(String errorDescription) {
        super(errorDescription);
    }
}
