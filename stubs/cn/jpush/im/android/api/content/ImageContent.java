// Stand-in for the JMessage IM SDK (cn.jpush.im), which no registry serves.
package cn.jpush.im.android.api.content;

import com.google.gson.JsonObject;

import java.io.File;

import cn.jpush.im.android.api.ImStore;
import cn.jpush.im.android.api.enums.ContentType;

public class ImageContent extends MessageContent {
    private final String localPath;

    /**
     * Unlike the JMessage SDK, whose ImageContent(File) throws FileNotFoundException, this stub
     * neither checks the file nor throws.
     */
    public ImageContent(File file) {
        localPath = file.getPath();
    }

    public String getLocalPath() {
        return localPath;
    }

    @Override
    public ContentType getContentType() {
        return ContentType.image;
    }

    @Override
    protected void fillJson(JsonObject json) {
        json.addProperty("localPath", localPath);
    }

    /** Makes the content of an image file for the callback, later on the main thread; a missing file fails. */
    public static void createImageContentAsync(File file, CreateImageContentCallback callback) {
        int code = file.isFile() ? ImStore.OK : ImStore.INVALID_ARGUMENT;
        ImStore.main(() -> callback.gotResult(code, ImStore.describe(code), code == ImStore.OK ? new ImageContent(file) : null));
    }

    /** Receives the image content made from a file or bitmap; responseCode 0 is success. */
    public abstract static class CreateImageContentCallback {
        public CreateImageContentCallback() {
        }

        public abstract void gotResult(int responseCode, String responseMessage, ImageContent imageContent);
    }
}
