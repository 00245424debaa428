/*
 * Declares a generic interface with one type parameter and no members.
 */
package com.galvibex.android.app.adapter

interface BindableAdapter<T>
