package com.veltadex.shoppingguide.util.stat.track.event;

import android.content.Context;

import com.dtk.lib_base.entity.JumpBean;
import com.dtk.lib_base.log.LogUtil;

import java.util.Properties;

/**
 * Click-event statistics, recorded in the app's log, and the "parent/child" paths that name where
 * an event happened.
 */
public class StatEventHelper {

    public static void onEvent(Context context, String type, String name, String position, String mode,
                               Properties extra) {
        LogUtil.log("event " + type + " " + name + " @" + position + " " + mode + (extra == null ? "" : " " + extra));
    }

    /**
     * Adds where a jump leads to an event's properties.
     */
    public static Properties putJumpProperties(Properties properties, JumpBean jump) {
        properties.put("jump_type", "" + jump.getJump_type());
        properties.put("jump_value", jump.getJump_value());
        return properties;
    }

    /**
     * "parent/name"; a root name, or an empty parent, starts a new path.
     */
    public static String buildStatPath(boolean isRoot, String parent, String name) {
        return isRoot || parent == null || parent.isEmpty() ? name : parent + "/" + name;
    }
}
