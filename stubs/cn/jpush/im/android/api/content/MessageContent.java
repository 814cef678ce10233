// Stand-in for the JMessage IM SDK (cn.jpush.im), which no registry serves: a message body and its extras.
package cn.jpush.im.android.api.content;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.HashMap;
import java.util.Map;

import cn.jpush.im.android.api.enums.ContentType;

public abstract class MessageContent implements Cloneable {
    private Map<String, String> stringExtras;
    private Map<String, Number> numberExtras;
    private Map<String, Boolean> booleanExtras;

    public abstract ContentType getContentType();

    public String getStringExtra(String key) {
        return stringExtras == null ? null : stringExtras.get(key);
    }

    public Number getNumberExtra(String key) {
        return numberExtras == null ? null : numberExtras.get(key);
    }

    public Boolean getBooleanExtra(String key) {
        return booleanExtras == null ? null : booleanExtras.get(key);
    }

    /** The string extras (the map itself), null when there are none. */
    public Map<String, String> getStringExtras() {
        return stringExtras;
    }

    /** The number extras, null when there are none. */
    public Map<String, Number> getNumberExtras() {
        return numberExtras;
    }

    public void setStringExtra(String key, String value) {
        if (stringExtras == null) stringExtras = new HashMap<>();
        stringExtras.put(key, value);
    }

    public void setBooleanExtra(String key, Boolean value) {
        if (booleanExtras == null) booleanExtras = new HashMap<>();
        booleanExtras.put(key, value);
    }

    public void setNumberExtra(String key, Number value) {
        if (numberExtras == null) numberExtras = new HashMap<>();
        numberExtras.put(key, value);
    }

    /** The content's own fields plus an "extras" object holding every extra. */
    public JsonElement toJsonElement() {
        JsonObject json = new JsonObject();
        json.addProperty("contentType", getContentType().name());
        fillJson(json);
        JsonObject extras = new JsonObject();
        if (stringExtras != null) for (Map.Entry<String, String> e : stringExtras.entrySet()) extras.addProperty(e.getKey(), e.getValue());
        if (numberExtras != null) for (Map.Entry<String, Number> e : numberExtras.entrySet()) extras.addProperty(e.getKey(), e.getValue());
        if (booleanExtras != null) for (Map.Entry<String, Boolean> e : booleanExtras.entrySet()) extras.addProperty(e.getKey(), e.getValue());
        json.add("extras", extras);
        return json;
    }

    public String toJson() {
        return toJsonElement().toString();
    }

    /** Adds the fields of the content type. */
    protected abstract void fillJson(JsonObject json);

    /** A copy with its own extras, for a message's receiver. */
    public MessageContent copy() {
        try {
            MessageContent copy = (MessageContent) clone();
            if (stringExtras != null) copy.stringExtras = new HashMap<>(stringExtras);
            if (numberExtras != null) copy.numberExtras = new HashMap<>(numberExtras);
            if (booleanExtras != null) copy.booleanExtras = new HashMap<>(booleanExtras);
            return copy;
        } catch (CloneNotSupportedException e) {
            throw new AssertionError(e);
        }
    }
}
