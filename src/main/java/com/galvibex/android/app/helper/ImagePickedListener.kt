/*
 * Declares an empty marker interface that adds no required methods.
 */
package com.galvibex.android.app.helper

interface ImagePickedListener
