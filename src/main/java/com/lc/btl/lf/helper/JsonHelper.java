package com.lc.btl.lf.helper;

/**
 * The JSON helper of com.lc.lib.dispatch.util under the name this caller imports.
 */
public class JsonHelper extends com.lc.lib.dispatch.util.JsonHelper {
}
