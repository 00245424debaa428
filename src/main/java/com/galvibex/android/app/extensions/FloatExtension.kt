package com.galvibex.android.app.extensions
