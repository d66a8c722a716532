package com.calnetro.net.data

/**
 * Response envelope of every backend call, filled by Gson: code "00000" means success (see
 * BaseResultKt), msg is the server's message and data the payload. Covariant in T, so a
 * BaseResult<MutableList<X>> can be used where a BaseResult<List<X>> is expected.
 */
data class BaseResult<out T>(
    val code: String?,
    val msg: String?,
    // var: HomeMainModel replaces the plant list with its sorted copy before publishing it.
    var data: @UnsafeVariance T?
)
