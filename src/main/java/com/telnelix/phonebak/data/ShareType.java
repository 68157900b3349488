/*
 * Lists five share targets in order; None, the last constant, has ordinal 4.
 */
package com.telnelix.phonebak.data;

public enum ShareType {
    WX,
    WXFriend,
    QQ,
    QZone,
    None
}
