// Stand-in for the app's backend: the version check, GET present_version/A. Its info holds strings
// only, as MainActivity reads it as Map<String, String> and CommonRepository as AppUpdateInfo.
// Nothing is published until a test or the start command calls publish().
package backend;

import java.util.LinkedHashMap;
import java.util.Map;

public final class Versions {
    private String presentVersion = "";
    private String forceUpdateVersion = "";
    private String description = "";
    private String downloadUrl = "";

    Versions(Backend backend) {
        backend.route("GET", "present_version/A", request -> current());
    }

    /**
     * Makes version the current one. Apps at forceUpdateVersion or older must update ("" for none);
     * "<>" in description stands for a line break.
     */
    public synchronized void publish(String version, String forceUpdateVersion, String description, String downloadUrl) {
        this.presentVersion = version;
        this.forceUpdateVersion = forceUpdateVersion;
        this.description = description;
        this.downloadUrl = downloadUrl;
    }

    private synchronized Map<String, String> current() {
        Map<String, String> info = new LinkedHashMap<>();
        info.put("present_version", presentVersion);
        info.put("isForceUpdate", forceUpdateVersion);
        info.put("update_desc", description);
        info.put("download_url", downloadUrl);
        return info;
    }
}
