// Stand-in for the JMessage IM SDK (cn.jpush.im), which no registry serves: a recorded voice clip.
package cn.jpush.im.android.api.content;

import com.google.gson.JsonObject;

import java.io.File;

import cn.jpush.im.android.api.enums.ContentType;

public class VoiceContent extends MessageContent {
    private final String localPath;
    private final int duration;

    /** The clip's file and its length in seconds. */
    public VoiceContent(File file, int duration) {
        localPath = file.getPath();
        this.duration = duration;
    }

    public String getLocalPath() {
        return localPath;
    }

    public int getDuration() {
        return duration;
    }

    @Override
    public ContentType getContentType() {
        return ContentType.voice;
    }

    @Override
    protected void fillJson(JsonObject json) {
        json.addProperty("localPath", localPath);
        json.addProperty("duration", duration);
    }
}
