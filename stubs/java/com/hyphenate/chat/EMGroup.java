package com.hyphenate.chat;

/**
 * Stand-in for the Hyphenate/EaseMob IM SDK: a chat group by id and name.
 */
public class EMGroup {

    private final String groupId;
    private final String groupName;

    public EMGroup(String groupId, String groupName) {
        this.groupId = groupId;
        this.groupName = groupName;
    }

    public String getGroupId() {
        return groupId;
    }

    public String getGroupName() {
        return groupName;
    }
}
