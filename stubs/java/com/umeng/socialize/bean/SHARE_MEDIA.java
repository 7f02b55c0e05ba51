/*
 * Stand-in for the Umeng share SDK's platforms (not served by any registry): the platforms the app
 * shares to.
 */
package com.umeng.socialize.bean;

public enum SHARE_MEDIA {
    QQ, WEIXIN, WEIXIN_CIRCLE
}
