package com.galvibex.android.app.persistence.event

/**
 * No fields; the level reached is the one stored with the response that reported it.
 */
class LevelUpEvent
