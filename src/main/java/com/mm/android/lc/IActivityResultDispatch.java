/*
 * Declares registration of activity-result listeners and provides SafeList, an ArrayList whose
 * remove(Object) is deferred while an iteration is running. Each iterator() call stamps the time,
 * creates a main-looper Handler and returns an IteratorWrapper that keeps iteratorStop and
 * runningTimeAxis up to date. The handler checks every 200 ms and, once hasNext has returned false
 * or the iterator has been idle for 1000 ms, applies the queued removals on the main thread.
 */
package com.mm.android.lc;

import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 *  ActivityResultDispatch mechanisms
 *
 * */
public interface IActivityResultDispatch {
    interface OnActivityResultListener {
        void onActivityResult(int requestCode, int resultCode, Intent data);
    }

    void addOnActivityResultListener(OnActivityResultListener listener);

    void removeOnActivityResultListener(OnActivityResultListener listener);


    class SafeList<T> extends ArrayList<T> {
        /**
         * Created lazily under the class lock in remove; holds items whose removal waits for the
         * handler's end message.
         */
        private volatile List<Object> removeList;

        /**
         * True until a wrapper's hasNext returns true, and set back to true when hasNext returns
         * false, so removals before any iteration happen at once.
         */
        private boolean iteratorStop = true;

        /**
         * Replaced on every iterator() call and set to null by the end message; a non-null value
         * means a check cycle is active.
         */
        private Handler handler;

        /**
         * Time in milliseconds of the last iterator creation or wrapper call, compared against the
         * current time by the check message.
         */
        private long runningTimeAxis = 0L;

        /**
         * removeAll drops every element equal to any pending item; an exception is printed rather
         * than thrown.
         */
        public final void removePendingItems() {
            if (removeList != null) {
                try {
                    removeAll(removeList);
                    removeList.clear();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

        @NonNull
        @Override
        public Iterator<T> iterator() {
            // Stamped before the handler exists so the first check measures idle time from this
            // call.
            runningTimeAxis = System.currentTimeMillis();
            // main-thread handler polls until iteration has stopped, then applies the deferred removals
            this.handler = new Handler(Looper.getMainLooper(), new Handler.Callback() {
                @Override
                public boolean handleMessage(@NonNull Message msg) {

                    switch (msg.what) {
                        case 257: {  // start handler
                            // The first check runs 200 ms after the start message.
                            handler.sendEmptyMessageDelayed(259, 200);
                            break;
                        }
                        case 258: {  // end loop
                            if (handler != null) {
                                handler.removeMessages(259);
                                handler.removeMessages(257);
                                handler = null;
                            }

                            // Queued removals are applied on the main thread, after the polling
                            // messages have been cleared.
                            removePendingItems();
                            return true;
                        }
                        case 259: { // loop checked
                            long temp = System.currentTimeMillis();
                            // Example: if the last wrapper call was at t=0 and hasNext has not
                            // returned false, checks at 200, 400, 600 and 800 ms reschedule, and
                            // the first check at 1000 ms or later ends the cycle.
                            if (!iteratorStop && (temp - runningTimeAxis) < 1000L) { // still iterating, check again later
                                handler.sendEmptyMessageDelayed(259, 200);
                                break;
                            }

                            handler.sendEmptyMessage(258); // iteration finished or stalled, end the loop
                            return true;
                        }
                    }

                    return true;
                }
            });

            // loop handler need send a start message to make loop action.
            handler.sendEmptyMessage(257);


            // the wrapper tracks iteration state so that remove() can defer removals while iterating
            return new IteratorWrapper<>(super.iterator());
        }


        @Override
        public boolean remove(Object o) {
            // Removal is immediate when no iteration is active; otherwise it is queued so the
            // underlying ArrayList iterator sees no structural change while it is in use.
            if (iteratorStop || handler == null) {
                return super.remove(o);
            } else {
                if (removeList == null) {
                    synchronized (SafeList.class) {
                        if (removeList == null) {
                            removeList = new ArrayList<>();
                        }
                    }
                }
                boolean resutl = removeList.add(o);

                if (handler != null) {
                    // Triggers an immediate check, which ends the cycle if the iteration has
                    // already finished or gone idle.
                    handler.sendEmptyMessage(259);
                }

                return resutl;
            }

        }

        public class IteratorWrapper<E> implements Iterator<E> {
            public Iterator<E> delegate;

            public IteratorWrapper(Iterator<E> delegate) {
                this.delegate = delegate;
            }

            @Override
            public boolean hasNext() {
                boolean result = delegate.hasNext();
                // The end of an iteration is seen only when hasNext returns false; a loop that
                // breaks early leaves iteratorStop false, so queued removals wait for the 1000 ms
                // idle timeout.
                iteratorStop = !result;
                runningTimeAxis = System.currentTimeMillis();


                return result;
            }

            @Override
            public E next() {
                runningTimeAxis = System.currentTimeMillis();

                return delegate.next();
            }

            @Override
            public void remove() {
                runningTimeAxis = System.currentTimeMillis();

                // Removal through the iterator goes straight to the list and is not deferred.
                delegate.remove();
            }
        }

    }
}
