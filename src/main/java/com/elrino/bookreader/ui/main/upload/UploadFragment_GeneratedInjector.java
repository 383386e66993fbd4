/*
 * Declares the one method a component implements to inject an UploadFragment's fields.
 */
package com.elrino.bookreader.ui.main.upload;

public interface UploadFragment_GeneratedInjector {
  void injectUploadFragment(UploadFragment uploadFragment);
}
