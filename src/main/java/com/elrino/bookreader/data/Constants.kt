package com.elrino.bookreader.data

object Constants {
    /**
     * The book formats the app reads, as FileUtils.getExtension returns them: lower case, with
     * the dot.
     */
    val supportFile = listOf(".pdf", ".epub", ".mobi", ".fb2")

    /**
     * Where feedback mail goes (a placeholder address, like the app's other placeholders).
     */
    val MAIL_LIST = arrayOf("feedback@app-docs.example")
}
