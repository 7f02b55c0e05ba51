package com.dtk.lib_base.entity;

/**
 * EventBus event posted when the user logs in or out.
 */
public class LoginPoster {
}
