/*
 * Declares an empty interface, so it defines no requests or endpoints of its own.
 */
package com.elrino.bookreader.data.remote

interface NYTService
