/*
 * Callback that takes a message count, passed as a string.
 */
package com.talberel.lib_base;

/**
 * 消息数量
 */
public interface IMessageCount
{
    void setMsgCount(String count);
}
