// Stand-in for the Sensors Data analytics SDK (com.sensorsdata, no matching API served): a checked
// exception an IRequestData sender may throw.
package com.sensorsdata.analytics.android.sdk.exceptions;

public class ResponseErrorException extends Exception {
    public ResponseErrorException(String message) {
        super(message);
    }
}
