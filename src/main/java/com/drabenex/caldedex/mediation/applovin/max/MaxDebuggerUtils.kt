package com.drabenex.caldedex.mediation.applovin.max
