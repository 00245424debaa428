/*
 * Joins a tag and a message with a colon and a space, so tag "A" and message "b" give "A: b".
 */
package org.prebid.mobile

class CaldeDexLoggerWrapper {
    internal fun formatMessage(tag: String, message: String): String {
        return "$tag: $message"
    }
}
