// Stand-in for Adapty's error type (com.adapty:android-sdk is not served); part of the billing stand-in.
package com.adapty.errors

class AdaptyError(message: String) : Exception(message)
