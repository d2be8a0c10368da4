/*
 * Base data class that gives each instance a random UUID string and an optional table of named
 * extra values. The table is created lazily on first write or on getExtandAttributeTable. clone
 * gives the copy its own table so the two don't share entries. TabListInfo and its TabListBean
 * extend this.
 */
package com.talberel.huacheng.model.tab;

import java.io.Serializable;
import java.util.Hashtable;
import java.util.UUID;

public class DataInfo implements Cloneable, Serializable {

	private static final long serialVersionUID = 1L;
	/**
	 * this id just be init once
	 */
	public String uuid = UUID.randomUUID().toString();
	/**
	 * Stays null until getExtandAttributeTable or setExtandAttributeValue first creates it.
	 */
	public Hashtable<String, Object> extandAttributeTable = null;

	@Override
	public Object clone() throws CloneNotSupportedException {
		// super.clone copies fields as they are, so the clone keeps the same uuid as the original.
		DataInfo result = (DataInfo) super.clone();
		if (extandAttributeTable != null) {
			// A fresh table means puts on the clone don't reach the original, but the stored
			// values themselves are still shared objects.
			result.extandAttributeTable = new Hashtable<String, Object>();
			result.extandAttributeTable.putAll(extandAttributeTable);
		}
		return result;
	}

	public Hashtable<String, Object> getExtandAttributeTable() {
		if (extandAttributeTable == null) {
			extandAttributeTable = new Hashtable<String, Object>();
		}
		return extandAttributeTable;
	}

	public Object getExtandAttributeValue(String name) {
		// Returns null both for a missing key and when no table exists yet, so callers can't tell
		// those cases apart.
		if (extandAttributeTable != null && extandAttributeTable.containsKey(name)) {
			return extandAttributeTable.get(name);
		}
		return null;
	}

	public String getUuid() {
		return this.uuid;
	}

	public void setExtandAttributeValue(String name, Object value) {
		if (extandAttributeTable == null) {
			extandAttributeTable = new Hashtable<String, Object>();
		}
		// Hashtable rejects null values, so a null value is skipped and any existing entry for
		// that name is kept. A null name with a non-null value throws.
		if (value != null) {
			extandAttributeTable.put(name, value);
		}
	}

	@Override
	public String toString() {
		// Prints only the uuid, e.g. a 36-character random UUID string.
		return uuid;
	}

}
