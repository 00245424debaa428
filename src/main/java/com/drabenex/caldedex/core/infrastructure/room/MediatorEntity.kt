package com.drabenex.caldedex.core.infrastructure.room

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * A mediation network of the session and the adapter class the server named for it.
 */
@Entity(tableName = "mediator")
data class MediatorEntity(
    @PrimaryKey val name: String,
    val className: String,
)
