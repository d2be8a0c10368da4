package com.talberel.lib_base.bean;

/**
 * Named by the home screen as a type only; none of its members are read.
 */
public class TopicBean {
}
