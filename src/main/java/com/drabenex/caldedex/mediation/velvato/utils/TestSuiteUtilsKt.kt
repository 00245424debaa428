package com.drabenex.caldedex.mediation.velvato.utils
