/*
 * Builds and launches the file selection screen, then reads the chosen paths back from its result.
 * A Builder is made from an activity or a fragment, and its setters store filters and limits.
 * toBundle packs these values as extras for FileMainActivity. start first asks for storage read
 * and write permissions and opens the screen for a result only when all are granted. bindToView
 * instead opens the screen on each click and returns no result code. The caller gets the result in
 * onActivityResult and extracts the paths with getPathsFromIntent.
 */
package file.picker

import android.Manifest
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.permissionx.guolindev.PermissionX
import com.misalia.file.FileMainActivity

object PickerResult {
    class Builder {

        //文件格式
        private var fileFormatType: Array<out String>? = null

        //最小文件大小
        private var minFileSize: Long = 0

        //最大文件大小
        private var maxFileSize: Long = Long.MAX_VALUE

        //请求id
        private var requestId: Int = 0

        private var limitFileSize: Int = 0

        private var isBuild: Boolean = false
        /**
         * Defaults to one file and is sent under "select_count".
         */
        private var pickFileCount: Int = 1

        //发起请求的响应接受类
        constructor(activity: FragmentActivity) {
            // The activity is both the context used by bindToView and the Intent source used in
            // start.
            this.activity = activity
            this.context = activity
        }

        //发起请求的相应接受类
        constructor(fragment: Fragment) {
            // context and activity are read only once, here, so they stay null if the fragment is
            // not yet attached.
            this.fragment = fragment
            this.context = fragment.context
            this.activity = fragment.activity
        }

        private var activity: FragmentActivity? = null
        private var fragment: Fragment? = null
        private var context: Context? = null
        /**
         * Defaults to 505 when setRequestCode is never called, and the result comes back under
         * this code.
         */
        private var requestCode: Int = 505

        //Bundle 参数
        private fun toBundle(): Bundle {
            // The keys must match what FileMainActivity reads. The minimum size is added only when
            // it is nonzero, so the default of 0 leaves that key out.
            return Bundle().run {
                putInt("musicRequestId", requestId)
                putStringArray("file_format", fileFormatType)
                putInt("select_count", pickFileCount)
                if (minFileSize != 0L) {
                    putLong("min_file_size", minFileSize)
                }
                if (minFileSize != Long.MAX_VALUE) {
                    putLong("max_file_size", maxFileSize)
                }
                this
            }
        }

        /**
         * 始终调用此方法，最后返回结果用requestCode接收
         */
        fun start() {
            // A fragment, when given, takes precedence, so the permission prompts go through it.
            // With neither a fragment nor an activity set, this throws before any request.
            val permission = if (fragment != null) {
                PermissionX.init(fragment!!)
            } else {
                PermissionX.init(activity ?: throw Exception("没有设置activity or fragment 也没设置回调"))
            }
            permission.permissions(
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
            ).onExplainRequestReason { readCallback, deniedList ->
                readCallback.showRequestReasonDialog(
                    deniedList,
                    "此功能需要文件读取权限，无此权限无法使用此功能",
                    "去授权",
                    "取消"
                )
            }.onForwardToSettings { deniedForeverCallback, deniedForeverList ->
                deniedForeverCallback.showForwardToSettingsDialog(
                    deniedForeverList,
                    "此功能需要文件读取权限，无此权限无法使用此功能",
                    "去设置",
                    "取消"
                )
            }.request { allGranted, grantedList, deniedList ->
                if (allGranted) {
                    // This runs only when every permission is granted. A denial ends the flow
                    // without opening the screen or delivering a result.
                    with(
                        Intent(
                            activity,
                            FileMainActivity::class.java
                        )
                    ) {
                        putExtras(toBundle())
                        // Starts from the fragment when there is one, so that its onActivityResult
                        // receives requestCode. Otherwise it starts from the activity.
                        fragment?.startActivityForResult(this, requestCode)
                            ?: (activity
                                ?: throw Exception("没有设置activity or fragment 也没设置回调"))
                                .startActivityForResult(this, requestCode)
                    }
                }
            }
        }

        //设置最大文件
        fun setMaxFileSize(maxFileSize: Long): Builder {
            this.maxFileSize = maxFileSize
            return this
        }

        //设置最小文件大小
        fun setMinFileSize(minFileSize: Long): Builder {
            this.minFileSize = minFileSize
            return this
        }

        //设置请求码
        fun setRequestCode(requestCode: Int): Builder {
            this.requestCode = requestCode
            return this
        }

        //设置请求id
        fun setRequestId(id: Int): Builder {
            this.requestId = id
            return this
        }

        //设置文件类型
        fun setFileFormats(vararg fileTypeArray: String): Builder {
            // The vararg array is stored as passed and sent under "file_format". It stays null if
            // this is never called.
            this.fileFormatType = fileTypeArray
            return this
        }

        /**
         * 点击 view 时打开文件选择页
         */
        fun bindToView(view: View): Builder {
            isBuild = true
            // The bundle is built at click time, so setters called after binding still take
            // effect.
            view.setOnClickListener {
                if (isBuild && context != null) {
                    Intent().run {
                        setClass(context!!, FileMainActivity::class.java)
                        putExtras(toBundle())
                        // This uses startActivity, so this path returns no result code to the
                        // caller.
                        context?.startActivity(this)
                    }
                } else {
                    Toast.makeText(context, "未设置build()Method", Toast.LENGTH_SHORT).show()
                }
            }
            return this
        }

        /**
         * 设置文件选择数量
         */
        fun setPickFileCount(limitFileCount: Int): Builder {
            this.pickFileCount = limitFileCount
            return this
        }
    }

    const val PATH_LIST_KEY = "path_list"

    /**
     * 通过 intent 获取文件地址
     */
    fun getPathsFromIntent(data: Intent): ArrayList<String>? {
        // Returns null when the result Intent has no "path_list" extra.
        return data.getStringArrayListExtra(PATH_LIST_KEY)
    }
}
