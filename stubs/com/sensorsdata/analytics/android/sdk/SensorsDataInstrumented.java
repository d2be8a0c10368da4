// Stand-in for the Sensors Data analytics SDK (com.sensorsdata, no matching API served): marks the
// methods into which the tracking calls were woven.
package com.sensorsdata.analytics.android.sdk;

import java.lang.annotation.ElementType;
import java.lang.annotation.Target;

@Target(ElementType.METHOD)
public @interface SensorsDataInstrumented {
}
