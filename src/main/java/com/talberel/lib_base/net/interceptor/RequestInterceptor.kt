/*
 * Adds signing headers to each request that passes through this OkHttp interceptor. intercept
 * hashes the first 128 characters of the body as Content-MD5 and stores that value on the
 * INetworkRequiredInfo provider. It then gets the client UA, date, nonce, session and user key
 * from the provider and adds each one as a header. The signature is computed from values fetched
 * earlier in the same call, so it must come after them.
 */
package com.talberel.lib_base.net.interceptor

import android.util.Log
import com.talberel.lib_base.net.INetworkRequiredInfo
import com.talberel.lib_base.utlis.Logger
import com.tencent.smtt.utils.Md5Utils
import java.io.IOException
import java.nio.charset.Charset
import java.util.UUID
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response
import okio.Buffer

class RequestInterceptor(networkRequiredInfo: INetworkRequiredInfo) : Interceptor {
    var iNetworkRequiredInfo: INetworkRequiredInfo
    /**
     * Builds a 32-character hex string from a random UUID with its dashes removed; the second
     * removal finds no dashes left.
     */
    fun createTTID(): String {
        val uuid: String = UUID.randomUUID().toString();
        val replace: String = uuid.replace("-", "")
        Logger.d("UUID", "LC_UUID==$replace")
        return replace.replace("-".toRegex(), "")
    }

    /**
     * 拦截器
     * @param chain 关系链
     */
    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        Log.i("intercept", "intercept: " + Thread.currentThread().name)
        val requestBuilder = chain.request().newBuilder()
        val requestBody = chain.request().body()
        var body = ""
        var contentMD5 = ""
        // When the request has no body, contentMD5 stays empty and is still used for the header
        // and the signature.
        if (requestBody != null) {
            val buffer = Buffer()
            requestBody.writeTo(buffer)
            val charset: Charset = Charset.forName("UTF-8")
            val contentType = requestBody.contentType()
            // Decodes the body with its declared charset, falling back to UTF-8 when there is no
            // content type or it names no charset.
            val param = buffer.readString(contentType?.charset(charset) ?: charset)
            Log.i("April---bodyparam", "body:::param->$param")
            // 取body的前128个字符
            body = (if (param.length > 128) param.substring(0, 128) else param)!!
            Log.i("April---paramByte", "body:::body[0]->" + body.take(1))
            Log.i("April---body", "body:::body->$body")
            val bodyMd5 = Md5Utils.getMD5(body)
            Log.i("April---bodyMd5", "body:::bodyMd5->$bodyMd5")
            Log.i("April---LCD", "body:::LCD->" + Md5Utils.getMD5("LCD"))
            Log.i("April---ttid", "body:::ttid->" + createTTID())
            Log.i("April---bodyBase64", "body:::bodyBase64->")
            contentMD5 = bodyMd5
        }

        //取Body前128个字符进行MD5计算，作为HTTP Content-MD5 值
        iNetworkRequiredInfo.setContentMD5(contentMD5)
        requestBuilder.addHeader("Content-MD5", contentMD5)
        requestBuilder.addHeader("Content-Type", "application/json")
        // The client UA gets a fresh dash-free UUID on every call, so it differs from request to
        // request.
        val clientUA = iNetworkRequiredInfo.getClientUa(UUID.randomUUID().toString().replace("-", ""))
        requestBuilder.addHeader("x-lcd-client-ua", clientUA)
        val date = iNetworkRequiredInfo.getDate()
        requestBuilder.addHeader("x-lcd-date", date)
        Log.i("intercept", "Thread.currentThread().name1:" + Thread.currentThread().name + "x-lcd-date:" + date)
        val nonce = iNetworkRequiredInfo.getNonce()
        requestBuilder.addHeader("x-lcd-nonce", nonce)
        Log.i("intercept", "Thread.currentThread().name1:" + Thread.currentThread().name + "x-lcd-nonce:" + nonce)
        //会话ID
        val sessionValue = iNetworkRequiredInfo.getSession()
        requestBuilder.addHeader("x-lcd-session-id", sessionValue)
        // The signature takes the same Content-MD5, client UA, date and nonce values sent in the
        // headers, plus the full request URL.
        val signature = iNetworkRequiredInfo.getSignature(contentMD5,clientUA,date,nonce,chain.request().url().toString())
        requestBuilder.addHeader("x-lcd-signature", signature)
        val userName = iNetworkRequiredInfo.getUserName()
        requestBuilder.addHeader("x-lcd-user-key", userName)

        // The rebuilt request keeps the original method and body.
        requestBuilder.method(chain.request().method(), chain.request().body());
        val request: Request = requestBuilder.build()
        // Passes the signed request down the chain and returns the response that comes back.
        return chain?.proceed(request)!!
    }

    init {
        iNetworkRequiredInfo = networkRequiredInfo
    }
}
