package com.talberel.huacheng.model;

/**
 * A page's answer to a scan request: state 1 asks for the scanner, type 1 for the single one.
 */
public class ScanModel {

    private int state;
    private int type;

    public int getState() {
        return state;
    }

    public int getType() {
        return type;
    }
}
