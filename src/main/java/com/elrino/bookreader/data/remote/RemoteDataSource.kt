/*
 * Declares an empty interface; RemoteDataHelper implements it, but it adds no members.
 */
package com.elrino.bookreader.data.remote

interface RemoteDataSource
