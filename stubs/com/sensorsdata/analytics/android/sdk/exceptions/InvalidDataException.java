// Stand-in for the Sensors Data analytics SDK (com.sensorsdata, no matching API served): a checked
// exception an IRequestData sender may throw.
package com.sensorsdata.analytics.android.sdk.exceptions;

public class InvalidDataException extends Exception {
    public InvalidDataException(String message) {
        super(message);
    }
}
