/*
 * Holds the account as public mutable fields with plain getters; the strings stay null and
 * bindWechat false until something fills them.
 */
package com.weldeza.bridge.mine.bean;

import androidx.annotation.Keep;

/** The user's account from /promotion/basic. */
@Keep
public class AccountInfo {
    public boolean bindWechat;
    public String nickName;
    public String mobile;

    public boolean isBindWechat() {
        return bindWechat;
    }

    public String getNickName() {
        return nickName;
    }

    public String getMobile() {
        return mobile;
    }
}
