/*
 * Keeps one shared Retrofit instance that init configures and getRetrofit hands out. init builds
 * an OkHttp client with 10-second timeouts, optional full-body logging, a 10 MiB disk cache under
 * the app cache directory, and an interceptor that rebuilds form-encoded bodies so every field
 * named "token" carries the current user's token. Retrofit then uses Gson for bodies and RxJava 2
 * call adapters. init must run before getRetrofit; until then getRetrofit logs an error and
 * returns null.
 */
package com.jalberia.onemoreagain.v3.net;

import android.content.Context;
import android.util.Log;

import java.util.concurrent.TimeUnit;

import com.jalberia.onemoreagain.utils.MyApplication;

import java.io.IOException;

import okhttp3.Cache;
import okhttp3.FormBody;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class RetrofitUtil {

    /**
     * Null until init runs; each later init call replaces it with a freshly built instance and
     * client.
     */
    private Retrofit retrofit;

    /**
     * Created eagerly when the class loads; the private constructor keeps this the only instance.
     */
    private static final RetrofitUtil instance =  new RetrofitUtil();

    public static RetrofitUtil getInstance() {
        return instance;
    }

    private RetrofitUtil() {

    }

    /**
     * 初始化Retrofit。
     *
     * @param context
     * @param baseURL
     */
    public void init(Context context, final String baseURL, boolean isLog) {

        // HttpLoggingInterceptor 主要用于打印传送的消息详情
        HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor();

        // 设置 Debug Log 模式
        loggingInterceptor.setLevel(isLog ? HttpLoggingInterceptor.Level.BODY : HttpLoggingInterceptor.Level.NONE);

        // Interceptors run in the order they are added, so the logging interceptor sees and logs
        // the request before the token rewrite below replaces the token value.
        OkHttpClient httpClient = new OkHttpClient.Builder()
                .readTimeout(10, TimeUnit.SECONDS)      //设置读取超时时间
                .writeTimeout(10, TimeUnit.SECONDS)     //设置写的超时时间
                .connectTimeout(10, TimeUnit.SECONDS)   //设置连接超时时间
                .addInterceptor(loggingInterceptor)
                .addInterceptor(new Interceptor() {
                    // 自动登录后重发的请求仍带着旧 token：发出时换成当前用户的 token
                    @Override
                    public Response intercept(Chain chain) throws IOException {
                        Request request = chain.request();
                        // Requests without a form body pass through untouched, including GETs
                        // whose body is null and JSON or multipart bodies.
                        if (!(request.body() instanceof FormBody)) {
                            return chain.proceed(request);
                        }
                        FormBody form = (FormBody) request.body();
                        FormBody.Builder body = new FormBody.Builder();
                        // Field order and duplicate names are kept; only fields named exactly
                        // "token" get a new value, and every other value is copied across.
                        for (int i = 0; i < form.size(); i++) {
                            body.add(form.name(i), form.name(i).equals("token")
                                    ? MyApplication.getInstance().getUser_2().getToken() : form.value(i));
                        }
                        // The HTTP method and headers come from the original request; only the
                        // body is swapped.
                        return chain.proceed(request.newBuilder().method(request.method(), body.build()).build());
                    }
                })
                .cache(new Cache(context.getCacheDir(), 10 * 1024 * 1024))
                .build();


        // Retrofit rejects a base URL whose path does not end with '/', so baseURL must follow
        // that form.
        retrofit = new Retrofit.Builder()
                .baseUrl(baseURL)
                .client(httpClient)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())//添加 Rx 适配器
                .build();
    }

    /**
     * Package-private accessor; callers receive null if init was never called.
     */
    Retrofit getRetrofit(){
        if(retrofit == null){
            Log.e(getClass().getSimpleName(), "retrofit 初始化失败");
        }
        return retrofit;
    }
}
