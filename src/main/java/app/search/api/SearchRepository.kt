/*
 * Runs keyword searches, either across all content or inside one category, as form-encoded POST
 * requests with the page number in the query string. Results come back only through three
 * caller-supplied lambdas. Each request is queued on the shared OkHttp client, so the lambdas run
 * later on OkHttp's callback thread, not on the caller's thread. Both nested callbacks read the
 * reply the same way: they check its top-level "code", decode "info" with Gson on "200", decode
 * the whole body as SearchNoData on "000", and report a localized error string otherwise.
 */
package app.search.api

import app.search.SearchService
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.misalia.wanxiangapp.AppClient
import com.misalia.wanxiangapp.R
import com.misalia.wanxiangapp.constant.UrlConstant
import com.misalia.wanxiangapp.entitiy.PageEntity
import com.misalia.wanxiangapp.entitiy.SearchData
import com.misalia.wanxiangapp.entitiy.SearchNoData
import com.misalia.wanxiangapp.entitiy.Works
import com.misalia.wanxiangapp.net.RetrofitManager
import okhttp3.Call
import okhttp3.Callback
import okhttp3.FormBody
import okhttp3.Request
import okhttp3.Response
import org.json.JSONObject
import java.io.IOException

class SearchRepository: SearchService {

    override fun searchInCategory(
        cateId:String,
        keyWord:String,
        page: Int,
        success: (pageEntity: PageEntity<Works>) -> Unit,
        noData: (nodata: SearchNoData) -> Unit,
        failed: (msg: String) -> Unit
    ){
        // Only the page goes in the URL, while the keyword and category travel in the form body.
        // For example, page 2 posts to "…category_search?page=2".
        val request = Request.Builder()
            .url("${UrlConstant.baseUrlValue}category_search?page=$page")
            .post(
                FormBody.Builder()
                    .add("search",keyWord)
                    .add("cate",cateId)
                    .build()
            ).build()
        // enqueue returns at once, so this method finishes before any lambda has run.
        RetrofitManager.getOkHttpClient().newCall(request).enqueue(CategorySearchCallback(failed,success,noData))
    }

    override fun searchByKeyword(
        keyWord:String,
        page: Int,
        success: (pageEntity: SearchData) -> Unit,
        noData: (nodata: SearchNoData) -> Unit,
        failed: (msg: String) -> Unit
    ){
        val request = Request.Builder()
            .url("${UrlConstant.baseUrlValue}search?page=$page")
            .post(
                FormBody.Builder()
                    .add("search",keyWord)
                    .build()
            ).build()
        RetrofitManager.getOkHttpClient().newCall(request).enqueue(KeywordSearchCallback(failed,success,noData))
    }

    /**
     * The constructor takes failed, success, noData, which is not the order the service method
     * uses, so arguments at call sites must follow this order.
     */
    class CategorySearchCallback(
        private val failed: (msg: String) -> Unit,
        private val success: (pageEntity: PageEntity<Works>) -> Unit,
        private val noData: (nodata: SearchNoData) -> Unit
    ):Callback{

        override fun onFailure(call: Call, e: IOException) {
            // The IOException detail is dropped, and the caller gets only the string resource
            // text.
            failed( AppClient.getInstance().getString(R.string.get_error))
        }

        override fun onResponse(call: Call, response: Response) {
            // A non-2xx status, an empty or non-object body, or a body without a "code" key all
            // end in failed.
            if (response.isSuccessful) {
                // An OkHttp body can be consumed only once, so this string is the single copy used
                // for both JSON parsing and the SearchNoData decode.
                val str = response.body?.string()
                // Only parse bodies that look like a JSON object
                if (!str.isNullOrEmpty()&&str.startsWith("{")&&str.endsWith("}")){
                    try {
                        val obj = JSONObject(str)
                        if(obj.has("code")){
                            // org.json's getString also converts a numeric code to text, so both
                            // 200 and "200" in the reply match here.
                            when(obj.getString("code")){
                                "200"->{
                                    // The anonymous TypeToken keeps the generic argument Works, so
                                    // Gson builds Works items instead of maps. A missing "info"
                                    // decodes "{}", which gives a page object with unset fields
                                    // rather than a failure.
                                    val page: PageEntity<Works> = Gson().fromJson(
                                        if(obj.has("info")) obj.getString("info") else "{}",
                                        object : TypeToken<PageEntity<Works>>() {}.type
                                    )
                                    success.invoke(page)
                                }
                                "000"->{
                                    // The no-data case decodes the entire body, not just "info".
                                    val nodata = Gson().fromJson(str, SearchNoData::class.java)
                                    noData.invoke(nodata)
                                }
                                else->{
                                    failed.invoke( AppClient.getInstance().getString(R.string.get_error))
                                }
                            }
                        } else failed.invoke( AppClient.getInstance().getString(R.string.get_error))
                    }catch (e:java.lang.Exception){
                        // This catch also wraps the success and noData calls, so an exception
                        // thrown inside them ends with failed being called after them.
                        failed.invoke( AppClient.getInstance().getString(R.string.get_error))
                    }
                } else failed.invoke( AppClient.getInstance().getString(R.string.get_error))
            } else failed.invoke( AppClient.getInstance().getString(R.string.get_error))
        }

    }

    /**
     * Same reply handling as CategorySearchCallback, except that "info" becomes a SearchData.
     */
    class KeywordSearchCallback(
        private val failed: (msg: String) -> Unit,
        private val success: (pageEntity: SearchData) -> Unit,
        private val noData: (nodata: SearchNoData) -> Unit
    ):Callback{

        override fun onFailure(call: Call, e: IOException) {
            // Every network-level failure reports the same get_error text.
            failed( AppClient.getInstance().getString( R.string.get_error))
        }

        override fun onResponse(call: Call, response: Response) {
            if (response.isSuccessful) {
                val str = response.body?.string()
                // Only parse bodies that look like a JSON object
                if (!str.isNullOrEmpty()&&str.startsWith("{")&&str.endsWith("}")){
                    try {
                        val obj = JSONObject(str)
                        if(obj.has("code")){
                            when(obj.getString("code")){
                                "200"->{
                                    // SearchData is not generic, so a plain class token is enough
                                    // for Gson here.
                                    val page: SearchData = Gson().fromJson(
                                        if(obj.has("info")) obj.getString("info") else "{}",
                                        SearchData::class.java
                                    )
                                    success.invoke(page)
                                }
                                "000"->{
                                    val nodata = Gson().fromJson(str, SearchNoData::class.java)
                                    noData.invoke(nodata)
                                }
                                else->{
                                    failed.invoke( AppClient.getInstance().getString(R.string.get_error))
                                }
                            }
                        } else failed.invoke( AppClient.getInstance().getString(R.string.get_error))
                    }catch (e:java.lang.Exception){
                        // Exceptions from JSON parsing, Gson decoding or the callers' lambdas all
                        // land here and become the generic error text.
                        failed.invoke( AppClient.getInstance().getString(R.string.get_error))
                    }
                } else failed.invoke( AppClient.getInstance().getString(R.string.get_error))
            } else failed.invoke( AppClient.getInstance().getString(R.string.get_error))
        }

    }
}
