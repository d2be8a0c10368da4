// Stand-in for ZXingLite 1.x (com.king.zxing, not served at 1.x): receives each decoded text;
// true means the receiver handled it.
package com.king.zxing;

public interface OnCaptureCallback {
    boolean onResultCallback(String result);
}
