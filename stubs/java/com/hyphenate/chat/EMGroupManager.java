package com.hyphenate.chat;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Stand-in for the Hyphenate/EaseMob IM SDK group manager: the joined groups are a plain list in
 * memory; the host adds a group with {@code getAllGroups().add(new EMGroup(id, name))}.
 */
public class EMGroupManager {

    private final List<EMGroup> groups = new CopyOnWriteArrayList<>();

    public List<EMGroup> getAllGroups() {
        return groups;
    }

    public EMGroup getGroup(String groupId) {
        for (EMGroup group : groups) {
            if (group.getGroupId().equals(groupId)) {
                return group;
            }
        }
        return null;
    }

    /**
     * The groups are already held in memory, so there is nothing to read in.
     */
    public void loadAllGroups() {
    }
}
