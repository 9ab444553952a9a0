package com.seldalio.wallpa.api

import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

object RetrofitBuilder {
    /**
     * The API's address: the system property wallpa.base.url, by default the stub server on this
     * machine.
     */
    @JvmField
    val BASE_URL: String = System.getProperty("wallpa.base.url", "http://127.0.0.1:8080/")

    /**
     * BASE_URL is read when RetrofitBuilder is first touched, so the property must be set before
     * then. The service is built once, on first use.
     */
    val apiService: ApiService by lazy {
        Retrofit.Builder()
            .baseUrl(BASE_URL)
            .addConverterFactory(GsonConverterFactory.create())
            .build()
            .create(ApiService::class.java)
    }
}
