/*
 * Declares the one method a component implements to inject an UploadBookActivity's fields.
 */
package com.elrino.bookreader.ui.main.upload;

public interface UploadBookActivity_GeneratedInjector {
  void injectUploadBookActivity(UploadBookActivity uploadBookActivity);
}
