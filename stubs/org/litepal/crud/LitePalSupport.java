// Stand-in for LitePal's LitePalSupport (org.litepal, not served by any registry): the base of the
// stored models; it keeps the row id and saves through the LitePal stand-in.
package org.litepal.crud;

import org.litepal.LitePal;

public class LitePalSupport {

    private long baseObjId;

    public long getBaseObjId() {
        return baseObjId;
    }

    public void setBaseObjId(long id) {
        baseObjId = id;
    }

    public boolean save() {
        return LitePal.save(this);
    }
}
