package com.dtk.lib_net.params;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

/**
 * Builds the query of a request: the caller's parameters plus the ones every request carries.
 */
public class RequestParams {

    public static Map<String, String> build(Map<String, String> params, Context context) {
        Map<String, String> query = new HashMap<>(params);
        query.put("app_id", context.getPackageName());
        return query;
    }
}
