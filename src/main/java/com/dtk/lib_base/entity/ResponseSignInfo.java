/*
 * Wraps the sign-state payload in the common code/msg/data reply, and ResponseSignIn reuses the
 * same nested SignInfo.
 */
package com.dtk.lib_base.entity;

/**
 * Reply of sign/sign-detail: the user's sign state.
 */
public class ResponseSignInfo extends BaseResult<ResponseSignInfo.SignInfo> {

    /**
     * Gson fills these fields: signed state, day count, points and the reminder flag.
     */
    public static class SignInfo {
        private boolean signed;
        private int days;
        private int points;
        private boolean remind;

        public boolean isSigned() {
            return signed;
        }

        public int getDays() {
            return days;
        }

        public int getPoints() {
            return points;
        }

        public boolean isRemind() {
            return remind;
        }
    }
}
