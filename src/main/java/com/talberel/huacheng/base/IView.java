/*
 * Loading indicator contract that both base screens implement.
 */
package com.talberel.huacheng.base;

public interface IView {
    void showLoading(String hint);

    void hideLoading();
}
