/*
 * Runs a suspending Retrofit call behind a connectivity check and folds every outcome into one
 * untyped value. Callers then tell the cases apart by runtime type: a response body object, or an
 * Int for HTTP and local failures.
 */
package com.elrino.bookreader.data.remote

import com.elrino.bookreader.utils.NetworkConnectivity
import javax.inject.Inject
import retrofit2.Response

class RemoteDataHelper @Inject constructor(
    private val serviceGenerator: ServiceGenerator,
    private val networkConnectivity: NetworkConnectivity
) : RemoteDataSource {
    // Returns the body on success, the HTTP code on failure, -1 without network and -2 on any error
    private suspend fun processCall(responseCall: suspend () -> Response<*>): Any? {
        // Checked before the lambda runs, so no request is sent while offline.
        if (!networkConnectivity.isConnected) {
            return -1
        }
        try {
            val response = responseCall()
            val code = response.code()
            return if (response.isSuccessful) {
                // A successful reply with no body gives null, which differs from every Int code.
                response.body()
            } else {
                code
            }
        } catch (e: Exception) {
            return -2
        }
    }
}
