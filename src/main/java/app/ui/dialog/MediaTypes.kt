package app.ui.dialog

/**
 * 启动相机
 */
const val TYPE_CAMERA = 0

/**
 * 从相册中选择
 */
const val TYPE_ALBUM = 1

/**
 * 选取文件
 */
const val TYPE_FILE = 2

/**
 * 选择视频
 */
const val TYPE_VIDEO = 3

/**
 * 查看更新提示
 */
const val TIP_UPDATE = 4
