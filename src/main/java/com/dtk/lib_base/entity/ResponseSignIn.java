package com.dtk.lib_base.entity;

/**
 * Reply of sign/sign: the sign state after signing.
 */
public class ResponseSignIn extends BaseResult<ResponseSignInfo.SignInfo> {
}
