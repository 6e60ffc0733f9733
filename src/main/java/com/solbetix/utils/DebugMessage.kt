package com.solbetix.utils

import android.util.Log

/**
 * Logs a debug message tagged with the class of its source.
 */
fun debugMessage(source: Any, message: String) {
  Log.d(source.javaClass.simpleName, message)
}

/**
 * Both functions take an object and a string on the JVM, so this one needs its own JVM name to
 * avoid a clash.
 */
@JvmName("debugMessageFrom")
fun Any.debugMessage(message: String) = debugMessage(this, message)
