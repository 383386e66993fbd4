/*
 * Exposes whether a network is connected and its current NetworkInfo, if any.
 */
package com.elrino.bookreader.utils

import android.net.NetworkInfo

interface NetworkConnectivity {
    val isConnected: Boolean
    val networkInfo: NetworkInfo?
}
