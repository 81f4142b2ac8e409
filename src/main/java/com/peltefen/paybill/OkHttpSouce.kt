/*
 * Runs a blocking HTTP GET with OkHttp and returns the response body as text, or "[]" when any
 * exception occurs.
 */
package com.peltefen.paybill

import android.app.Activity
import android.content.Context
import android.util.Log
import java.io.IOException
import okhttp3.OkHttpClient
import okhttp3.Request

class OkHttpSouce(val context: Context) {

    @Throws(IOException::class)
    fun runForGet(url: String?): String {
        var urlnew = url!!
        // Only spaces are percent-encoded; every other character is passed to OkHttp as given.
        urlnew = urlnew.replace(" ", "%20")
        Log.e("VERDES", urlnew)
        val client = OkHttpClient.Builder()
        val request = Request.Builder()
            .url(urlnew)
            .build()
        var response: String
        try {
            // execute() blocks the calling thread. A non-2xx response raises no exception, so its
            // body is returned as is.
            client.build().newCall(request).execute().use { response1 ->
                response = response1.body!!.string()
            }
        } catch (e: Exception) {
            (context as Activity).runOnUiThread { }
            // Any exception, including a null body hitting !!, yields "[]", which parses as an
            // empty JSON array.
            response = "[]"
        }
        return response
    }

}
