// Stand-in for the JMessage IM SDK (cn.jpush.im), which no registry serves: a group notice, such
// as members added.
package cn.jpush.im.android.api.content;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import cn.jpush.im.android.api.ImStore;
import cn.jpush.im.android.api.enums.ContentType;

public class EventNotificationContent extends MessageContent {
    public enum EventNotificationType {
        /**
         * This stub has only the member-added type; JMessage also has others, such as
         * group_member_removed and group_member_exit.
         */
        group_member_added
    }

    private final EventNotificationType type;
    private final List<String> userNames;

    public EventNotificationContent(EventNotificationType type, List<String> userNames) {
        this.type = type;
        this.userNames = userNames;
    }

    public EventNotificationType getEventNotificationType() {
        return type;
    }

    /** The users the notice is about. */
    public List<String> getUserNames() {
        return userNames;
    }

    /** The users' display names: the note name, else the nickname, else the user name. */
    public List<String> getUserDisplayNames() {
        List<String> names = new ArrayList<>();
        for (String name : userNames) names.add(ImStore.user(name).getDisplayName());
        return names;
    }

    /** The notice as text; the only notice here is of members added. */
    public String getEventText() {
        return String.join("、", getUserDisplayNames()) + " 加入了群聊";
    }

    @Override
    public ContentType getContentType() {
        return ContentType.eventNotification;
    }

    @Override
    protected void fillJson(JsonObject json) {
        json.addProperty("eventNotificationType", type.name());
        json.add("userNames", new Gson().toJsonTree(userNames));
    }
}
