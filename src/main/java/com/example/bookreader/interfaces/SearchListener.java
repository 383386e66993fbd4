/*
 * Callbacks for search outcomes: failure, a message, or index and count progress for PDF or other
 * books.
 */
package com.example.bookreader.interfaces;

public interface SearchListener {
    void onSearchFail();
    void onMessage(String msg);
    void onSearchPdf(int index , int count);
    void onSearchOther(int index , int count);
}
