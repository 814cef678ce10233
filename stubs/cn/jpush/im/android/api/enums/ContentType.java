// Stand-in for the JMessage IM SDK (cn.jpush.im), which no registry serves.
package cn.jpush.im.android.api.enums;

public enum ContentType {
    /**
     * Fewer types than the JMessage SDK, which also has location, video and prompt.
     */
    text, image, voice, file, custom, eventNotification
}
