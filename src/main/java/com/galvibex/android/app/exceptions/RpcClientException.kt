/*
 * Exception that carries an integer code and an optional message, and whose toString prints both
 * inside braces.
 */
package com.galvibex.android.app.exceptions

import kotlin.jvm.JvmField

class RpcClientException constructor(
    @JvmField val code: Int,
    override val message: String?
) : Exception() {

    override fun toString(): String {
        return "RpcClientException{" +
            "code=" + code +
            ", message='" + message + '\''.toString() +
            '}'.toString()
    }

}
