// Stand-in for the JMessage IM SDK (cn.jpush.im), which no registry serves.
package cn.jpush.im.android.api.content;

import com.google.gson.JsonObject;

import java.io.File;

import cn.jpush.im.android.api.enums.ContentType;

public class FileContent extends MessageContent {
    private final String localPath;
    private final String fileName;

    /**
     * Unlike JMessage's, this constructor neither checks that the file exists nor throws
     * FileNotFoundException.
     */
    public FileContent(File file) {
        localPath = file.getPath();
        fileName = file.getName();
    }

    public String getLocalPath() {
        return localPath;
    }

    public String getFileName() {
        return fileName;
    }

    @Override
    public ContentType getContentType() {
        return ContentType.file;
    }

    @Override
    protected void fillJson(JsonObject json) {
        json.addProperty("localPath", localPath);
        json.addProperty("fileName", fileName);
    }
}
