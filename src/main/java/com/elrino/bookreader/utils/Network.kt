/*
 * Reports connectivity from the ConnectivityManager's active network. isConnected is true only
 * when there is an active network and that network reports itself connected; with no active
 * network it is false.
 */
package com.elrino.bookreader.utils

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkInfo

class Network(val context: Context) : NetworkConnectivity {
    override val networkInfo: NetworkInfo?
        get() = (context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager).activeNetworkInfo

    override val isConnected: Boolean
        get() = networkInfo?.isConnected == true
}
