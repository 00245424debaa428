/*
 * Holds the parts of an info log line and, when invoked as a function, joins them through the
 * wrapper's formatMessage.
 */
package org.prebid.mobile

internal class InfoMessageSupplier(
    private val wrapper: CaldeDexLoggerWrapper,
    private val tag: String,
    private val message: String,
) : () -> String {
    override fun invoke(): String {
        return with(this@InfoMessageSupplier) { wrapper.formatMessage(tag, message) }
    }
}
