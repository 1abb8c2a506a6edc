package com.hyphenate.chat;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStreamReader;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Stand-in for the Hyphenate/EaseMob IM SDK group manager: the joined groups are a plain list in
 * memory, read in from the IM server's part of the backend stand-in (-Dsnk.server).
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
     * Asks the server for the groups the signed-in user belongs to ([{groupId, groupName}]). With
     * no server set, or no answer, the groups held stay as they are.
     */
    public void loadAllGroups() {
        String server = System.getProperty("snk.server");
        String user = EMClient.getInstance().getCurrentUser();
        if (server == null || user == null) {
            return;
        }
        try (InputStreamReader in = new InputStreamReader(new URL(server + "im/groups?userId="
                + URLEncoder.encode(user, "UTF-8")).openStream(), StandardCharsets.UTF_8)) {
            List<EMGroup> loaded = new CopyOnWriteArrayList<>();
            for (JsonElement e : JsonParser.parseReader(in).getAsJsonArray()) {
                JsonObject g = e.getAsJsonObject();
                loaded.add(new EMGroup(g.get("groupId").getAsString(), g.get("groupName").getAsString()));
            }
            groups.clear();
            groups.addAll(loaded);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
