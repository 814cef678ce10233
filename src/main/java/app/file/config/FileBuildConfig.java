package app.file.config;

/**
 * 文件编译配置.
 */
public final class FileBuildConfig {

    /**
     * 是否为调试模式.
     */
    public static final boolean DEBUG = false;

    /**
     * 应用包名.
     */
    public static final String APPLICATION_ID = "com.example.file";

    /**
     * 编译类型（用于区分debug版本和release版本）.
     */
    public static final String BUILD_TYPE = "release";
}
