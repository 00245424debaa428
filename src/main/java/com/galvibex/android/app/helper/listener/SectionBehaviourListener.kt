/*
 * Callback interface with one no-argument method, onSectionAction.
 */
package com.galvibex.android.app.helper.listener

interface SectionBehaviourListener {
    fun onSectionAction()
}
