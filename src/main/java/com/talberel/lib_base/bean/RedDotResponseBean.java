package com.talberel.lib_base.bean;

/**
 * Whether the mine tab shows the agreement red dot.
 */
public class RedDotResponseBean {
    public boolean redDotMark;
}
