/*
 * Static chat tab selection and MP target shared by commands and ChatScreenMixin.
 */
package com.valsanex.ui;

public class TabManager {
    public enum TabType { NORMAL, FRIENDS, MP }
    public static TabType activeTab = TabType.NORMAL;
    public static String currentMpTarget = "";
}
