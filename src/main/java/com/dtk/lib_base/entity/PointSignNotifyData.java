package com.dtk.lib_base.entity;

/**
 * Reply of the sign reminder switch: whether the reminder is now on.
 */
public class PointSignNotifyData {

    private boolean open;

    public boolean isOpen() {
        return open;
    }
}
