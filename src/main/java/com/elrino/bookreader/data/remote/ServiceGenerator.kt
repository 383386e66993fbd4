/*
 * Builds one Retrofit instance for the New York Times Books API base URL and creates service
 * proxies from it. Construction adds a key-and-header interceptor, then a logging interceptor, to
 * one OkHttp builder. It sets 30-second connect and read timeouts and attaches a Moshi converter.
 * Every request through that client has the api-key query parameter and a JSON Content-Type added
 * before it goes out.
 */
package com.elrino.bookreader.data.remote

import com.squareup.moshi.Moshi
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import javax.inject.Singleton
import okhttp3.HttpUrl
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory

@Singleton
class ServiceGenerator @Inject constructor() {
    private val okHttpBuilder = OkHttpClient.Builder()
    /**
     * Delegates to addHeaders for every request that passes through the built client.
     */
    private var headerInterceptor: Interceptor = Interceptor { chain ->
        addHeaders(chain)
    }
    private val retrofitNYT: Retrofit

    /**
     * logger and moshi are getters without backing fields, so reading them here works even though
     * they are declared further down; each read builds a new instance.
     */
    init {
        // Added before the logger, so the logged request already carries the api-key and
        // Content-Type.
        okHttpBuilder.addInterceptor(headerInterceptor)
        okHttpBuilder.addInterceptor(logger)
        okHttpBuilder.connectTimeout(30L, TimeUnit.SECONDS)
        okHttpBuilder.readTimeout(30L, TimeUnit.SECONDS)
        retrofitNYT = Retrofit.Builder()
            .baseUrl("https://api.nytimes.com/svc/books/v3/")
            .client(okHttpBuilder.build())
            .addConverterFactory(MoshiConverterFactory.create(moshi))
            .build()
    }

    private fun addHeaders(chain: Interceptor.Chain): Response {
        val original: Request = chain.request()
        val requestBuilder: Request.Builder = original.newBuilder()
        val urlBuilder: HttpUrl.Builder = chain.request().url.newBuilder()
        // addQueryParameter appends, so a URL ending in ?offset=20 becomes ?offset=20&api-key=…,
        // and an api-key already present would be sent twice.
        val url = urlBuilder.addQueryParameter("api-key", "YOUR_NYT_API_KEY").toString()
        val request: Request = requestBuilder.header("Content-Type", "application/json")
            .method(original.method, original.body)
            .url(url)
            .build()
        return chain.proceed(request)
    }

    private val logger: HttpLoggingInterceptor
        get() {
            return HttpLoggingInterceptor()
        }

    /**
     * Each call asks the single Retrofit for a new proxy; serviceClass must be an interface, or
     * Retrofit throws IllegalArgumentException.
     */
    fun <S> createServiceNYT(serviceClass: Class<S>): S {
        return retrofitNYT.create(serviceClass)
    }

    private val moshi: Moshi
        get() {
            return Moshi.Builder()
                .build()
        }
}
