/*
 * Exposes native audio capture through static calls to create, set a listener, start and stop.
 */
package com.mm.android.lc.audio;

public class AudioCapture {
	
	public static native boolean start();
	
	public static native void stop();

	public static native void create(int i, int j, int k);
	
	public static native void setListener(Object callback);
	
}
