package app.drawing.config;

/**
 * 应用编译配置.
 */
public final class AppBuildConfig {

    /**
     * 是否为调试模式.
     */
    public static final boolean DEBUG = false;

    /**
     * 应用包名.
     */
    public static final String APPLICATION_ID = "com.dalnono.drawingview";

    /**
     * 编译类型（用于区分debug版本和release版本）.
     */
    public static final String BUILD_TYPE = "release";
}
