/*
 * Records where a purchase began as five optional strings and turns the ones that are set into a
 * map for reporting.
 */
package com.net.httpworker.entity;

import java.util.HashMap;
import java.util.Map;

/** Where a purchase started (source, anchor, pop-up), reported with the pay events. */
public class PayEvent {
    private String order_source;
    private String anchor_id;
    private String anchor_type;
    private String pop_type;
    private String pop_code;

    public String getOrder_source() { return order_source; }
    public void setOrder_source(String value) { order_source = value; }
    public String getAnchor_id() { return anchor_id; }
    public void setAnchor_id(String value) { anchor_id = value; }
    public String getAnchor_type() { return anchor_type; }
    public void setAnchor_type(String value) { anchor_type = value; }
    public String getPop_type() { return pop_type; }
    public void setPop_type(String value) { pop_type = value; }
    public String getPop_code() { return pop_code; }
    public void setPop_code(String value) { pop_code = value; }

    /** The fields that are set, by name. */
    public Map<String, Object> toMap() {
        // Builds a new map on each call, with keys named as the fields and null fields left out.
        // With only order_source and pop_code set, the map has those two entries; with none set,
        // it is empty.
        Map<String, Object> map = new HashMap<>();
        if (order_source != null) map.put("order_source", order_source);
        if (anchor_id != null) map.put("anchor_id", anchor_id);
        if (anchor_type != null) map.put("anchor_type", anchor_type);
        if (pop_type != null) map.put("pop_type", pop_type);
        if (pop_code != null) map.put("pop_code", pop_code);
        return map;
    }
}
