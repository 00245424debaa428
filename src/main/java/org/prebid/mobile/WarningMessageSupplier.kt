/*
 * Holds the parts of a warning log line; invoking it asks the wrapper's formatMessage for the
 * finished string.
 */
package org.prebid.mobile

internal class WarningMessageSupplier(
    private val wrapper: CaldeDexLoggerWrapper,
    private val tag: String,
    private val message: String,
) : () -> String {
    override fun invoke(): String {
        return with(this@WarningMessageSupplier) { wrapper.formatMessage(tag, message) }
    }
}
