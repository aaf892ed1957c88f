/*
 * Builds and caches one Retrofit instance for the API, rebuilding it only when the base URL read
 * from the api.server.url system property changes. retrofit() is synchronized, ensures the URL
 * ends in a slash, and compares it with the URL the cached instance was built for.
 */
package com.jalberia.onemoreagain.utils.api;

import com.jalberia.onemoreagain.utils.ConfigInfo;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * ApiStores 使用的 Retrofit（RxJava1）。服务器地址取设置 api.server.url，默认 ConfigInfo.API_SERVER_URL。
 */
public class AppClient {
    private static Retrofit mRetrofit;
    private static String mBaseUrl;

    public static synchronized Retrofit retrofit() {
        String baseUrl = System.getProperty("api.server.url", ConfigInfo.API_SERVER_URL);
        // Retrofit 要求地址以 "/" 结尾
        if (!baseUrl.endsWith("/")) {
            baseUrl = baseUrl + "/";
        }
        // 设置改变后重新创建
        if (mRetrofit == null || !baseUrl.equals(mBaseUrl)) {
            OkHttpClient httpClient = new OkHttpClient.Builder()
                    .readTimeout(10, TimeUnit.SECONDS)      //设置读取超时时间
                    .writeTimeout(10, TimeUnit.SECONDS)     //设置写的超时时间
                    .connectTimeout(10, TimeUnit.SECONDS)   //设置连接超时时间
                    .build();

            mRetrofit = new Retrofit.Builder()
                    .baseUrl(baseUrl)
                    .client(httpClient)
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                    .build();
            // The URL is recorded only after the build succeeds, so a build that throws leaves the
            // next call to try again.
            mBaseUrl = baseUrl;
        }
        return mRetrofit;
    }
}
