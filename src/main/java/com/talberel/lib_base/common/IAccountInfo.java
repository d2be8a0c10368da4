/*
 * ARouter provider contract whose one method returns a token string.
 */
package com.talberel.lib_base.common;

import com.alibaba.android.arouter.facade.template.IProvider;

public interface IAccountInfo extends IProvider {
    String getToken();
}
