/*
 * Carries one Lives value; reading lives before assigning it throws.
 */
package com.galvibex.android.app.persistence.event

import com.galvibex.android.app.model.Lives

class LivesInfoEvent {

    lateinit var lives: Lives
}
