/*
 * Immutable, Serializable span split into hours, minutes and seconds, each defaulting to zero.
 */
package com.elrino.bookreader.data.model

import java.io.Serializable

data class Duration(val hour: Int = 0, val minutes: Int = 0, val seconds: Int = 0) : Serializable
