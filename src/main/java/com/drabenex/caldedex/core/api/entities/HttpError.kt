/*
 * Lets HTTP failures be written as LoadError.RequestFailed, carrying a message.
 */
package com.drabenex.caldedex.core.api.entities

typealias HttpError = LoadError.RequestFailed
