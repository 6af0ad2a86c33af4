/*
 * Static holder for the whole process: setInstance builds a new bean around the given list,
 * replacing any earlier one, and getInstance returns it.
 */
package com.vr9.cv62.tvl.bean;

import java.util.List;

/**
 * Holds the notification items saved at startup; getInstance() is null until they are set.
 */
public class NotifyContentDataBean {
    public static NotifyContentDataBean instance;

    public List<NotifyContentData> notifyContentDataList;

    public static void setInstance(List<NotifyContentData> list) {
        NotifyContentDataBean bean = new NotifyContentDataBean();
        // The list is stored by reference, not copied, so later changes to it show through.
        bean.notifyContentDataList = list;
        instance = bean;
    }

    public static NotifyContentDataBean getInstance() {
        return instance;
    }

    public List<NotifyContentData> getNotifyContentDataList() {
        return notifyContentDataList;
    }
}
