/*
 * DataInfo subclass that carries one upload tag string, readable as a field or through its
 * accessors.
 */
package com.mm.android.lc.dispatch.protocol.param;

import com.mm.android.lc.DataInfo;

public class UploadTagParams extends DataInfo {

    public String uploadTag;


    public String getUploadTag() {
        return uploadTag;
    }

    public void setUploadTag(String uploadTag) {
        this.uploadTag = uploadTag;
    }
}
