package com.galvibex.android.app.client.rpc.response

/**
 * Answer to the matching request; its result members are added with their first reader.
 */
class ClaimRaffleRpcResponse : BaseJsonRpcResponse()
