package com.lc.annotation.model;

/**
 * One registered protocol: the handler class and the group and name it answers to. With decode
 * enabled the query values are URL-decoded before they reach the handler, with multi-decode until
 * no escape is left.
 */
public class ProtocolInfo {
    private Class<?> protocolClass;
    private String group;
    private String name;
    private boolean decodeEnable;
    private boolean multiDecode;

    public static ProtocolInfo buildProtocol(Class<?> protocolClass, String group, String name) {
        ProtocolInfo info = new ProtocolInfo();
        info.protocolClass = protocolClass;
        info.group = group;
        info.name = name;
        return info;
    }

    public ProtocolInfo setDecodeEnable(boolean decodeEnable) {
        this.decodeEnable = decodeEnable;
        return this;
    }

    public ProtocolInfo setMultiDecode(boolean multiDecode) {
        this.multiDecode = multiDecode;
        return this;
    }

    public Class<?> getProtocolClass() {
        return protocolClass;
    }

    public String getGroup() {
        return group;
    }

    public String getName() {
        return name;
    }

    public boolean isDecodeEnable() {
        return decodeEnable;
    }

    public boolean isMultiDecode() {
        return multiDecode;
    }
}
