package com.drabenex.caldedex.core.domain.userproperties

import com.drabenex.caldedex.core.api.entities.UserProperties

/**
 * The user properties the app set last; sent with the init and waterfall requests.
 */
class UserPropertiesRepository {
    @Volatile var userProperties: UserProperties = UserProperties()
}
