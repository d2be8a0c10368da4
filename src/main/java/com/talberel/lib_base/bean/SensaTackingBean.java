/*
 * Holds one tracked event: an event name and id, a time and a timestamp both kept as Strings, two
 * ad-related strings and a raw Map of properties. Every field is private and has a plain getter
 * and setter with no checks.
 */
package com.talberel.lib_base.bean;

import java.io.Serializable;
import java.util.Map;

public class SensaTackingBean implements Serializable{
    private String a_operaion_ads_id;
    private String a_operaion_ads_position;
    private String event;
    private String event_id;
    /**
     * properties is a raw Map, so keys and values are unchecked Objects; Java serialization of
     * this object only succeeds if the map and everything in it are serializable too.
     */
    private Map properties;
    /**
     * time and timestamp are separate Strings, and nothing here keeps them in step with each
     * other.
     */
    private String time;
    private String timestamp;

    public String getA_operaion_ads_id() {
        return a_operaion_ads_id;
    }

    public String getA_operaion_ads_position() {
        return a_operaion_ads_position;
    }

    public String getEvent() {
        return event;
    }

    public String getEvent_id() {
        return event_id;
    }

    public Map getProperties() {
        return properties;
    }

    public String getTime() {
        return time;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public void setA_operaion_ads_id(String a_operaion_ads_id) {
        this.a_operaion_ads_id = a_operaion_ads_id;
    }

    public void setA_operaion_ads_position(String a_operaion_ads_position) {
        this.a_operaion_ads_position = a_operaion_ads_position;
    }

    public void setEvent(String event) {
        this.event = event;
    }

    public void setEvent_id(String event_id) {
        this.event_id = event_id;
    }

    public void setProperties(Map properties) {
        this.properties = properties;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public void setTimestamp(String timestamp) {
        this.timestamp = timestamp;
    }
}
