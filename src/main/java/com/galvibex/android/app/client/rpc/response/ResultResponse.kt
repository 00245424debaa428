package com.galvibex.android.app.client.rpc.response

/**
 * A typed response whose result a batch reader can take out without knowing the class.
 */
interface ResultResponse<R> {
    val result: R?
}
