/*
 * Contract for a view that owns a loading dialog. The dialog is shown with a chosen layout
 * resource and can be made cancelable or given a cancel listener. It is closed through
 * dissmissProgressDialog or cancleProgressDialog.
 */
package com.talberel.lib_base.common;

import android.content.DialogInterface;

import androidx.annotation.LayoutRes;

public interface IProgressDialogControlView {

    /**
     * 展示进度（Loading）
     */
    void showProgressDialog(@LayoutRes int layoutID);

    /**
     * @param isCancelable 是否可以点击空白处消失
     * @function 设置进度（Loading） 是否可以点击空白处取消
     */
    void setProgressDialogCancelable(boolean isCancelable);

    /**
     * 设置Loading消息框消失监听
     */
    void setProgressDialogCancelListener(DialogInterface.OnCancelListener listener);

    /**
     * 取消Loading提示框
     */
    void dissmissProgressDialog();

    /**
     * 取消Loading提示框，同{@link #dissmissProgressDialog()}
     */
    void cancleProgressDialog();

}
