package com.drabenex.caldedex.mediation.fyber
