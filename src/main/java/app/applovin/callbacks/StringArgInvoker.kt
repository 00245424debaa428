/*
 * Produces a deferred value from one nullable string, picking a fixed message template or a
 * delegate call by a case index set at construction. The object is a zero-argument function, so
 * the text is built only when something invokes it, such as a lazy logging call. The argument and
 * index never change after construction, so every invocation of one instance yields the same kind
 * of result.
 */
package app.applovin.callbacks

import com.drabenex.caldedex.mediation.applovin.max.aps.MaxMediationAPS
import com.drabenex.caldedex.mediation.levelplay.aps.LevelPlayMediationAPS
import com.fyber.fairbid.adapters.APSAdapter

/**
 * Indexes 0 through 28 each have their own branch, and any other index, including a negative one,
 * falls through to the final delegate call.
 */
class StringArgInvoker(@JvmField val argument: String?, @JvmField val caseIndex: Int) : () -> Any? {
    /**
     * In the string-template branches a null argument is rendered as the text "null" rather than
     * causing a failure.
     */
    override fun invoke(): Any? =
        when (caseIndex) {
            0 -> "Custom ClassLoader set for ${argument}"
            1 -> "Applied initialization false for ${argument}"
            2 -> "Applied status FAILURE for ${argument}"
            3 -> "Updating user id to: $argument"
            4 -> "InterceptingClassLoader class: $argument"
            5 -> "CL loading class: $argument"
            6 -> "CL throwing CNF: $argument"
            7 -> MaxMediationAPS.b(argument)
            8 -> MaxMediationAPS.a(argument)
            9 -> com.drabenex.caldedex.consent.infrastructure.a_2.a("Error decoding AC consent: ", argument)
            10 -> com.drabenex.caldedex.consent.infrastructure.a_2.a("Inform last TCString: ", argument)
            11 -> com.drabenex.caldedex.consent.infrastructure.a_2.a("Inform last ACString: ", argument)
            12 -> com.drabenex.caldedex.consent.infrastructure.a_2.a("Inform last USPrivacy: ", argument)
            // The verb is "replacing" when indexing the lookup with this slot id gives a non-null
            // result, and "adding" otherwise, so one message reports both cases.
            13 -> "APS ${LevelPlayMediationAPS.a[argument]?.run { "replacing" } ?: "adding"} response for slotId $argument"
            14 -> "APS setting params for slotId $argument"
            15 -> "Custom ClassLoader set for $argument"
            16 -> "InterceptingClassLoader class: $argument"
            17 -> "CL loading class: $argument"
            18 -> "CL throwing CNF : $argument"
            19 -> com.drabenex.caldedex.core.domain.adprovider.adrepository.m.a(argument)
            20 -> com.drabenex.caldedex.core.domain.adprovider.adrepository.n.a(argument)
            21 -> com.drabenex.caldedex.core.domain.adprovider.adrepository.o_2.a(argument)
            22 -> com.drabenex.caldedex.core.domain.adprovider.adrepository.s.a(argument)
            23 -> com.drabenex.caldedex.core.domain.adprovider.adrepository.w_2.a(argument)
            // Cases 24 and 25 return the argument itself, and the non-null assertion throws
            // NullPointerException when it is null.
            24 -> argument!!
            25 -> argument!!
            26 -> APSAdapter.b(argument)
            27 -> APSAdapter.a(argument)
            28 -> com.drabenex.caldedex.core.domain.adprovider.waterfall.m.a(argument)
            else -> com.drabenex.caldedex.core.infrastructure.api.cache.b.c(argument)
        }
}
