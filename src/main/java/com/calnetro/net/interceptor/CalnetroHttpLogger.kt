/*
 * Logs HTTP traffic as an OkHttp interceptor. intercept builds the request text in a
 * StringBuilder, passes it to logText and clears the builder, then proceeds and builds and logs
 * the response text the same way. level decides which parts appear, and a request whose URL
 * contains any entry of requestFilterList is passed through without logging. logText splits long
 * text into 3000-character pieces before handing them to logger, which defaults to Logger.DEFAULT.
 * isPlaintext checks a short prefix of a body to decide whether the body is printed or replaced by
 * a size note.
 */
package com.calnetro.net.interceptor

import com.calnetro.base.vlog.ViseLog
import java.io.EOFException
import java.net.URLDecoder
import java.nio.charset.Charset
import okhttp3.Interceptor
import okhttp3.Response
import okio.Buffer
import okio.GzipSource

//拦截器,用来请求与返回的log信息
class CalnetroHttpLogger : Interceptor {
    private val UTF8 = Charset.forName("UTF-8")
    /**
     * Entries are matched as substrings of the full URL, and a match on any entry skips logging;
     * null skips nothing.
     */
    var requestFilterList: ArrayList<String>? = null

    /**
     * Delegates to the no-argument constructor first, so the init block sets logger before the
     * list is stored.
     */
    constructor(requestFilterMap:ArrayList<String>):this(){
        requestFilterList=requestFilterMap
    }
    constructor()

    // 日志过长时按3000字符分段输出
    private fun logText(message: String) {
        // Example: 7500 characters gives chunkCount 2, so the pieces 0–3000, 3000–6000 and
        // 6000–7500 are logged in order.
        if (message.length > 3000) {
            var chunkCount: Int = message.length / 3000; // integer division
            for (i in 0..chunkCount) {
                var max: Int = 3000 * (i + 1);
                if (i == chunkCount) {
                    logger.log(message.substring(3000 * i));
                } else {
                    logger.log(message.substring(3000 * i, max));
                }
            }
        } else {
            logger.log(message);
        }
    }

    /** Returns true if the body in question probably contains human readable text.  */
    private fun isPlaintext(buffer: Buffer): Boolean {
        try {
            val prefix = Buffer()
            // Only the first 64 bytes are copied and at most 16 code points of them are checked;
            // the copy leaves the caller's buffer unread.
            val byteCount = if (buffer.size < 64) buffer.size else 64
            buffer.copyTo(prefix, 0, byteCount)
            for (i in 0..15) {
                if (prefix.exhausted()) {
                    break
                }
                val codePoint = prefix.readUtf8CodePoint()
                // Tabs, newlines and other whitespace controls are allowed, and any other control
                // character marks the body as binary.
                if (Character.isISOControl(codePoint) && !Character.isWhitespace(codePoint)) {
                    return false
                }
            }
            return true
        } catch (e: EOFException) {
            // Truncated UTF-8 sequence.
            return false
        }

    }




    interface Logger {
        fun log(message: String)

        companion object {
            @JvmField
            val DEFAULT: Logger = object : Logger {
                override fun log(message: String) {
                    ViseLog.d(message)
                }
            }
        }
    }
    /**
     * Every piece logged by logText goes through this, and it can be replaced after construction.
     */
    var logger: Logger
    init {
        logger=Logger.DEFAULT
    }


    enum class Level {
        /** No logs.  */
        NONE,
        /** Logs request and response lines and their headers. */
        HEADERS,
        /** Logs request and response lines, their headers and their bodies. */
        BODY,
        /** Logs only the request and response bodies. */
          BODY_ONLY
    }

    /**
     * Volatile so a level set from another thread is seen by the next intercept; Java callers set
     * it through a method named level.
     */
    @set:JvmName("level")
    @Volatile var level: Level = CalnetroHttpLogger.Level.NONE


    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        if (level == Level.NONE) {
            return chain.proceed(request)
        }
        var isCanFilter = false
        if (requestFilterList != null) {
            val url = request.url.toString()
            for (s in requestFilterList!!) {
                if (url.contains(s)) {
                    isCanFilter = true
                    break
                }
            }
        }
        if (isCanFilter) {
            return chain.proceed(request)
        }
        val builder = StringBuilder()
        // HEADERS and BODY print the request line and headers, while BODY_ONLY skips both and
        // prints only the bodies.
        val logHeaders = level == Level.HEADERS || level == Level.BODY
        if (logHeaders || level == Level.BODY) {
            builder.append("\n" + request.method + " " + URLDecoder.decode(request.url.toString(), "UTF-8") + "\n")
        }
        if (logHeaders){
            val headers = request.headers
            for (i in 0 until headers.size) {
                val name = headers.name(i)
                builder.append("Header:" + name + ":" + headers.value(i) + "\n")
            }
        }


        //request请求参数
        var logBody = level == Level.BODY_ONLY || level == Level.BODY
        if (logBody) {
            val requestBody = request.body
            if (requestBody != null) {
                // The body is written into a local Buffer, so reading it as a string consumes only
                // this copy.
                val buffer = Buffer()
                requestBody.writeTo(buffer)

                val contentType = requestBody.contentType()

                val charset = if (contentType != null) contentType.charset(UTF8) else UTF8

                // A body without a content type is reported as binary even when its bytes look
                // like text.
                if (contentType != null && isPlaintext(buffer)) {
                    builder.append(buffer.readString(charset!!))
                } else {
                    builder.append("--> END " + request.method
                            + " (binary " + requestBody.contentLength() + "-byte body omitted)")
                }
            }
        }
        var requestLog = builder.toString()
        logText(requestLog)
        // Cleared so the response log starts empty instead of repeating the request text.
        builder.clear()


        val response = chain.proceed(request)

        val responseBody = response.body
        val contentLength = responseBody!!.contentLength()

        if (logHeaders) {
            builder.append("\nResponse" + ":" + response.code + ' '
                    + (if (response.message.isEmpty()) "" else " ") + ' ' + response.message + ' '
                    + URLDecoder.decode(response.request.url.toString(), "UTF-8") + " " + "\n")
        }

        val headers = response.headers
        val source = responseBody.source()
        // Asking for Long.MAX_VALUE buffers the whole body in the source, and later reads use
        // clones, so the caller can still consume the body.
        source.request(Long.MAX_VALUE)
        var buffer = source.buffer
        // For gzip, a clone is decompressed into a new Buffer and the source's compressed bytes
        // stay in place.
        if ("gzip".equals(headers.get("Content-Encoding"), ignoreCase = true)) {
            GzipSource(buffer.clone()).use { gzippedResponseBody ->
                buffer = Buffer()
                buffer.writeAll(gzippedResponseBody)
            }
        }

        val contentType = responseBody.contentType()
        val charset = if (contentType != null) contentType.charset(UTF8) else UTF8

        // A binary body ends the log early, so response headers are not printed even at HEADERS or
        // BODY level.
        if (!isPlaintext(buffer)) {
            builder.append("<-- END HTTP (binary " + buffer.size + " -byte body omitted)")
            requestLog = builder.toString()
            logText(requestLog)
            return response
        }

        if (logHeaders) {
            for (i in 0 until headers.size) {
                builder.append("Header:" + headers.name(i) + ":" + headers.value(i) + "\n")
            }
        }

        // A declared length of 0 skips the body, but an unknown length (-1) still lets it be
        // printed.
        if (contentLength != 0L) {
            if (logBody) {
                val responseBuffer = buffer.clone()
                builder.append(responseBuffer.readString(charset!!))
            }
        }
        requestLog = builder.toString()
        logText(requestLog)
        return response
    }
}
