/*
 * Holds the latest consent values (TC string, additional consent, US privacy string and
 * gdprApplies) in atomic fields and answers ConsentStatus queries from them and from two decoders.
 * On construction it launches a coroutine on the IO dispatcher that loads the four values from the
 * reader's shared preferences. Each value that is set is then pushed through this store's
 * ConsentUpdateListener, which also fills the decoders. The same listener is added to the reader's
 * listener list, so later preference changes reach the store by the same path.
 */
package com.drabenex.caldedex.consent

import android.app.Application
import com.drabenex.caldedex.consent.domain.ConsentStatus
import com.drabenex.caldedex.consent.infrastructure.AcConsentDecoder
import com.drabenex.caldedex.consent.infrastructure.ConsentReader
import com.drabenex.caldedex.consent.infrastructure.TcConsentDecoder
import com.drabenex.caldedex.core.utils.DispatcherProvider
import com.drabenex.caldedex.core.utils.logging.Category
import com.drabenex.caldedex.core.utils.logging.CaldeDexLogger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import java.util.concurrent.atomic.AtomicInteger
import java.util.concurrent.atomic.AtomicReference

/**
 * Centralised storage of obtained consent data from ConsentSource, implements readonly query
 * methods from the ConsentStatus interface.
 */
class ConsentStore(
    context: Application
) : ConsentStatus {
    private val scope = CoroutineScope(DispatcherProvider().ioDispatcher.value)
    internal val reader   = ConsentReader(context, scope)

    internal val tcDecoder = TcConsentDecoder()
    internal val acDecoder = AcConsentDecoder()

    private val listener = ConsentUpdateListener(this)

    internal val tcString     = AtomicReference<String?>(null)
    internal val addtlConsent = AtomicReference<String?>(null)
    /**
     * -1 stands for gdprApplies not set; it is the default when the preference is missing and the
     * value the reader forwards when the preferences are cleared.
     */
    internal val gdprApplies  = AtomicInteger(-1)
    internal val usPrivacy    = AtomicReference<String?>(null)

    init {
        //Init Consent data from store
        scope.launch {
            reader.apply {
                tcString.set(prefs.value.getString(ConsentReader.IABTCF_TCString, null))
                addtlConsent.set(prefs.value.getString(ConsentReader.IABTCF_AddtlConsent, null))
                usPrivacy.set(prefs.value.getString(ConsentReader.IABUSPrivacy_String, null))
                gdprApplies.set(prefs.value.getInt(ConsentReader.IABTCF_gdprApplies, -1))
                // Values are replayed through the listener rather than only stored, because the
                // listener is what decodes the TC string and feeds the additional consent decoder.
                tcString.get()?.let {
                    CaldeDexLogger.debug(Category.consent) { "stored TCString = $it" }
                    listener.setTcString(it)
                }
                addtlConsent.get()?.let {
                    CaldeDexLogger.debug(Category.consent) { "stored IABTCF_AddtlConsent = $it" }
                    listener.setAddtlConsent(it)
                }
                usPrivacy.get()?.let {
                    CaldeDexLogger.debug(Category.consent) { "stored IABUSPrivacy_String = $it" }
                    listener.setUsPrivacy(it)
                }
                if(gdprApplies.get() != -1) {
                    listener.setGdprApplies(gdprApplies.get())
                }
            }
        }
        // Added right after launching the load, without waiting for the load to finish.
        reader.listeners.add(listener)
    }

    override fun hasTcConsent(vendorId: Int) = tcDecoder.hasTcConsent(vendorId)

    override fun getTcString(): String? = tcString.get()

    override fun hasAdditionalConsent(providerId: Int) = acDecoder.hasConsentFor(providerId)

    override fun getGdprApplies(): Int = gdprApplies.get()

    override fun getAddtlConsent(): String? = addtlConsent.get()

    override fun getUsPrivacy(): String? = usPrivacy.get()
}
