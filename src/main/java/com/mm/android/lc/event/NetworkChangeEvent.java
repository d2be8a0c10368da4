package com.mm.android.lc.event;

/**
 * The network changed: its name, its type and whether it is usable.
 */
public class NetworkChangeEvent {
    public final String networkName;
    public final String networkType;
    public final boolean enable;

    public NetworkChangeEvent(String networkName, String networkType, boolean enable) {
        this.networkName = networkName;
        this.networkType = networkType;
        this.enable = enable;
    }
}
