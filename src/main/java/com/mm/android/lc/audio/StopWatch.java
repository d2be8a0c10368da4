/*
 * Measures wall-clock time in seconds across one or more start/stop runs. stop folds the current
 * run into elapsedSeconds, getTimeSeconds adds the live run without ending it, and reset returns
 * to zero and stopped.
 */
package com.mm.android.lc.audio;

public class StopWatch {
	
	public float elapsedSeconds = 0.0f;
	public long startMillis;
	public boolean stopped = true;
	
	public float getTimeSeconds() {
		float time;

		if (stopped)
			time = elapsedSeconds;
		else {
			final long nowMillis = System.currentTimeMillis();
			time = elapsedSeconds + (nowMillis - startMillis) / 1000.0f;
		}

		return time;
	}
	

	public void reset() {
		elapsedSeconds = 0.0f;
		startMillis = 0;
		stopped = true;
	}

	public void start() {
		// Calling start while already running overwrites startMillis without saving the run so
		// far, so that time is dropped.
		startMillis = System.currentTimeMillis();
		stopped = false;
	}

	public float stop() {
		if (stopped == false) {
			final long nowMillis = System.currentTimeMillis();
			// Example: a run from 1000 ms to 2500 ms adds 1500 / 1000.0f = 1.5 seconds.
			elapsedSeconds += (nowMillis - startMillis) / 1000.0f;
			stopped = true;
		}

		return elapsedSeconds;
	}
}
