package com.net.httpworker.entity;

import java.io.Serializable;

/** A host's video that stays blurred until a card unlocks it (free = unlocked). */
public class BlurMsgVideoEntity implements Serializable {
    private String id;
    private String url;
    private String cover;
    private boolean free;

    public String getId() { return id; }
    public String getUrl() { return url; }
    public String getCover() { return cover; }
    public boolean isFree() { return free; }
    public void setFree(boolean free) { this.free = free; }
}
