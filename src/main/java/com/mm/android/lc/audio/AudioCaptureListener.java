/*
 * Callback contract that is handed captured audio as a byte array plus an integer size.
 */
package com.mm.android.lc.audio;

public abstract interface AudioCaptureListener {
	public abstract void onAudioCapture(byte[] audio, int size);
}
