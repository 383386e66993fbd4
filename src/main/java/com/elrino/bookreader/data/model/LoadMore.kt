/*
 * Declares a class with no fields or members, so its instances carry no data.
 */
package com.elrino.bookreader.data.model

class LoadMore
