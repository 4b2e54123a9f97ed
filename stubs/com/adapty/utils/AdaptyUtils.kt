// Stand-in for Adapty's utility types (com.adapty:android-sdk is not served); part of the billing stand-in.
package com.adapty.utils

import com.adapty.errors.AdaptyError

enum class AdaptyLogLevel { NONE, ERROR, WARN, INFO, VERBOSE }

sealed class AdaptyResult<out T> {
    class Success<T>(val value: T) : AdaptyResult<T>()
    class Error<T>(val error: AdaptyError) : AdaptyResult<T>()
}

fun interface ResultCallback<T> {
    fun onResult(result: AdaptyResult<T>)
}

fun interface ErrorResultCallback {
    fun onResult(error: AdaptyError?)
}

class TimeInterval private constructor(val millis: Long) {
    companion object {
        @JvmStatic
        fun seconds(seconds: Int) = TimeInterval(seconds * 1000L)
    }
}

val Int.seconds: TimeInterval get() = TimeInterval.seconds(this)
