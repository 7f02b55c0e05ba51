package com.dtk.lib_base.entity;

import java.io.Serializable;

/**
 * What a page or push hands the page it opens, under the Intent extra "intentBean": its type
 * (6 open a link, 13 hand to the home's first page, -1 with url "HomePage" go home), url, title and
 * the statistics route it came from.
 */
public class IntentDataBean implements Serializable {

    private int type;
    private String url;
    private String title;
    private String eventRoute;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setEventRoute(String eventRoute) {
        this.eventRoute = eventRoute;
    }
}
