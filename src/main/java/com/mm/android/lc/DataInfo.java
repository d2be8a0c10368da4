/*
 * A serializable, cloneable base object that carries a random UUID string, which also serves as
 * its toString, and an attribute table created only when first needed.
 */
package com.mm.android.lc;

import java.io.Serializable;
import java.util.Hashtable;
import java.util.UUID;

public class DataInfo implements Cloneable, Serializable {
    private static final long serialVersionUID = 1L;

    /**
     * A new random id is generated for each constructed instance; clone copies the field, so a
     * clone keeps the same uuid.
     */
    public String uuid = UUID.randomUUID().toString();
    public Hashtable<String, Object> extandAttributeTable = null;

    public Hashtable<String, Object> getExtandAttributeTable() {
        if (this.extandAttributeTable == null) {
            this.extandAttributeTable = new Hashtable<String, Object>();
        }

        return extandAttributeTable;
    }

    /**
     * Returns null both when the key is absent and when no table has been created yet.
     */
    public Object getExtandAttributeValue(String key) {
        if (extandAttributeTable != null && extandAttributeTable.containsKey(key)) {
            return extandAttributeTable.get(key);
        }

        return null;
    }


    public String getUuid() {

        return uuid;
    }


    /**
     * The table is created even when value is null, but null values are dropped instead of stored,
     * since Hashtable rejects null values; a null key still throws.
     */
    public void setExtandAttributeValue(String key, Object value) {
        if (null == extandAttributeTable) {
            extandAttributeTable = new Hashtable<>();
        }
        if(null != value){
            extandAttributeTable.put(key, value);
        }
    }

    @Override
    public String toString() {
        return uuid;
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
        // The clone gets its own table holding the same entries, so adding or removing keys on one
        // does not affect the other; the values themselves are shared.
        DataInfo obj = (DataInfo) super.clone();
        if (extandAttributeTable != null) {
            obj.extandAttributeTable = new Hashtable<>();
            obj.extandAttributeTable.putAll(extandAttributeTable);
        }
        return obj;
    }
}
