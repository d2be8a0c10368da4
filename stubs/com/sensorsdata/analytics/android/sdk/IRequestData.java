// Stand-in for the Sensors Data analytics SDK (com.sensorsdata, no matching API served): the sender
// that SensorsDataAPI hands each batch of events to, as a JSON array string.
package com.sensorsdata.analytics.android.sdk;

import com.sensorsdata.analytics.android.sdk.exceptions.ConnectErrorException;
import com.sensorsdata.analytics.android.sdk.exceptions.InvalidDataException;
import com.sensorsdata.analytics.android.sdk.exceptions.ResponseErrorException;

public interface IRequestData {
    void request(String json) throws ConnectErrorException, ResponseErrorException, InvalidDataException;
}
