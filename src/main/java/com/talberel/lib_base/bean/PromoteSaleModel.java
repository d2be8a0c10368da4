/*
 * Wraps an ArrayList of SaleModel entries; the getter returns the stored list itself, which stays
 * null until set.
 */
package com.talberel.lib_base.bean;

import java.util.ArrayList;

public class PromoteSaleModel {
    public ArrayList<SaleModel> promoteList;

    public ArrayList<SaleModel> getPromoteList() {
        return promoteList;
    }

    public void setPromoteList(ArrayList<SaleModel> promoteList) {
        this.promoteList = promoteList;
    }
}
