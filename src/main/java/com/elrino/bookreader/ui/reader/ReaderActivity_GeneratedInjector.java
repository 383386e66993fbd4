/*
 * Declares one method for injecting dependencies into a ReaderActivity.
 */
package com.elrino.bookreader.ui.reader;

public interface ReaderActivity_GeneratedInjector {
    void injectReaderActivity(ReaderActivity readerActivity);
}
