/*
 * Gives app startup and OkHttp client setup one hook each; both calls leave their arguments
 * unchanged.
 */
package com.pelviria.library.networking

import android.content.Context

import okhttp3.OkHttpClient

class StethoHelper {
    companion object {
        fun init(context: Context) {
            // Intentionally a no-op.
        }

        fun addNetWorkInterceptor(builder: OkHttpClient.Builder) {
            // Intentionally a no-op.
        }
    }
}
