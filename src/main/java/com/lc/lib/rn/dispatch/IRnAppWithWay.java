/*
 * Extends IRnApp with one more string, returned by getWay.
 */
package com.lc.lib.rn.dispatch;

public interface IRnAppWithWay extends IRnApp {
    String getWay();
}
