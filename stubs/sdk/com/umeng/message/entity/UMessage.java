// Stand-in for the Umeng push SDK's UMessage: a received push message; custom holds the
// pass-through payload.
package com.umeng.message.entity;

public class UMessage {
    public String custom;
}
