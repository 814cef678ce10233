/*
 * Builds one OkHttp client and one Retrofit instance, and exposes the API interfaces made from
 * them through many alias accessors on the companion. The client's interceptor adds the token to
 * each outgoing request. Retrofit parses JSON with Gson and subscribes RxJava observables on the
 * io scheduler. The companion's observer adapters turn a Result envelope into either onSuccess
 * with its info or a failure message, and always post that call to the main thread. The lazy
 * instance is built on first use of any accessor, so the base URL is read at that moment.
 */
package com.misalia.wanxiangapp.net

import app.comment.CommentApi
import app.comment.CooperationApi
import app.comment.ForumApi
import app.comment.HomeApi
import app.ui.base.RequestCallback
import app.util.ext.toErrorResult
import com.misalia.wanxiangapp.AppClient
import com.misalia.wanxiangapp.constant.UrlConstant
import com.misalia.wanxiangapp.entitiy.Result
import com.misalia.wanxiangapp.request.ResponseHandler
import com.misalia.wanxiangapp.request.ResponseObserver
import io.reactivex.ObservableTransformer
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

/**
 * The services on UrlConstant.baseUrlValue. Every request carries the saved "SP_USER_TOKEN"
 * ("Bearer ...") as its Authorization header. Observables run on the io scheduler; the observer
 * adapters below, and Call callbacks (as on Android, also under a JVM host), run on the main thread.
 */
class RetrofitManager private constructor() {

    /**
     * Runs for every request and reads the token each time, so a login or logout applies to the
     * next call without rebuilding the client. A null or empty token sends the request unchanged.
     * Otherwise header() replaces any Authorization header the request already carries.
     */
    val client: OkHttpClient = OkHttpClient.Builder().addInterceptor { chain ->
        val token = AppClient.getToken()
        val request = chain.request()
        chain.proceed(if (token.isNullOrEmpty()) request else request.newBuilder().header("Authorization", token).build())
    }.build()

    /**
     * The callbackExecutor posts Call callbacks to the main thread through RxAndroid.
     * createWithScheduler makes every Observable subscribe on Schedulers.io(), so callers need no
     * subscribeOn of their own.
     */
    private val retrofit = Retrofit.Builder()
        .baseUrl(UrlConstant.baseUrlValue)
        .client(client)
        .callbackExecutor { AndroidSchedulers.mainThread().scheduleDirect(it) }
        .addConverterFactory(GsonConverterFactory.create())
        .addCallAdapterFactory(RxJava2CallAdapterFactory.createWithScheduler(Schedulers.io()))
        .build()

    /**
     * Each interface is a Retrofit proxy over the same client and base URL, so all of them share
     * the interceptor and the connection pool.
     */
    val apiService: ApiService = retrofit.create(ApiService::class.java)
    private val homeApi: HomeApi = retrofit.create(HomeApi::class.java)
    private val comments: CommentApi = retrofit.create(CommentApi::class.java)
    private val cooperation: CooperationApi = retrofit.create(CooperationApi::class.java)
    private val forum: ForumApi = retrofit.create(ForumApi::class.java)

    companion object {
        // Kotlin's default lazy mode is synchronized, so concurrent first calls still get a single
        // instance.
        val instance: RetrofitManager by lazy { RetrofitManager() }

        // The JvmName keeps this property's getter from clashing on the JVM with the
        // getOkHttpClient() function below. All four accessors return the same client.
        @get:JvmName("okHttpClientValue")
        val okHttpClient: OkHttpClient get() = instance.client
        fun okHttpClient() = instance.client
        fun getOkHttpClient() = instance.client
        fun getClient() = instance.client

        // Every accessor down to createWorksSerVice returns the one ApiService; only the names
        // differ.
        fun apiService() = instance.apiService
        fun getApiService() = instance.apiService
        fun api() = instance.apiService
        fun getApi() = instance.apiService
        fun service() = instance.apiService
        fun getService() = instance.apiService
        fun get() = instance.apiService
        fun loginService() = instance.apiService
        fun getUserApi() = instance.apiService
        fun emoticonService() = instance.apiService
        fun uploadApi() = instance.apiService
        fun worksService() = instance.apiService
        fun getWorksService() = instance.apiService
        fun getCartoonUploadApi() = instance.apiService
        fun cartoonUploadApi() = instance.apiService
        // Same reason as okHttpClientValue: the default getter name would clash with the
        // getCartoonUploadApi() function.
        @get:JvmName("cartoonUploadApiValue")
        val cartoonUploadApi: ApiService get() = instance.apiService
        val createWorksSerVice: ApiService get() = instance.apiService

        fun homeService() = instance.homeApi
        fun commentApi() = instance.comments
        fun getCommentApi() = instance.comments
        // Returns the CommentApi, unlike uploadApi(), which returns the ApiService.
        fun getUploadApi() = instance.comments
        fun cooperationApi() = instance.cooperation
        fun getForumApi() = instance.forum
        fun getForumService() = instance.forum
        // Returns the ForumApi proxy, the same object as getForumApi().
        fun getMessageService() = instance.forum

        // Each overload adapts one callback shape. A successful envelope hands its info to
        // onSuccess; a failed envelope or a stream error reaches that shape's error method as a
        // message string.
        fun <T> createObserver(callback: RequestCallback<T>) = observer<T>({ callback.onSuccess(it.info) }, callback::onError)
        fun <T> createObserver(callback: RequestCallback.Listener<T>) = observer<T>({ callback.onSuccess(it.info) }, callback::onFailure)
        fun <T> createObserver(callback: ResponseObserver.RequestCallback<T>) = observer<T>({ callback.onSuccess(it.info) }, callback::onFailure)
        // wrap and dataObserver are aliases; the overload is picked by the callback's static type.
        fun <T> wrap(callback: RequestCallback<T>) = createObserver(callback)
        fun <T> wrap(callback: ResponseObserver.RequestCallback<T>) = createObserver(callback)
        fun <T> dataObserver(callback: RequestCallback<T>) = createObserver(callback)

        /**
         * Hands the envelope's mes, not its info, to onSuccess.
         */
        fun <T> messageObserver(callback: RequestCallback<String>) = observer<T>({ callback.onSuccess(it.mes.orEmpty()) }, callback::onError)

        /**
         * Subscribes the callback when the caller composes it in.
         */
        fun <T> ioToMain(callback: ResponseHandler.ApiObserver<T>) =
            ObservableTransformer<Result<T>, Result<T>> { upstream -> upstream.also { it.subscribe(createObserver(callback)) } }

        // The shared Observer behind every adapter. onSubscribe keeps no Disposable, so nothing
        // here cancels the request once subscribed.
        private fun <T> observer(onSuccess: (Result<T>) -> Unit, onFailure: (String) -> Unit) = object : Observer<Result<T>> {
            override fun onSubscribe(d: Disposable) {}

            // A Result that is not isSuccess goes to onFailure with the message
            // AppNetCodeException builds from it, or an empty string if it has none.
            override fun onNext(t: Result<T>) = onMain {
                if (t.isSuccess) onSuccess(t) else onFailure(AppNetCodeException(t).result.mes.orEmpty())
            }

            // Network, parsing and other errors become a message through toErrorResult, or an
            // empty string when it carries none.
            override fun onError(e: Throwable) = onMain { onFailure(e.toErrorResult().mes.orEmpty()) }

            override fun onComplete() {}
        }

        // scheduleDirect posts the block to the main looper even when already on the main thread,
        // so callbacks run after onNext or onError returns.
        private fun onMain(block: () -> Unit) {
            AndroidSchedulers.mainThread().scheduleDirect(block)
        }
    }
}
