/*
 * Empty class; an instance carries meaning only through its type.
 */
package com.galvibex.android.app.persistence.event

class LogoutEvent
