/*
 * One-method contract a dependency component implements to inject a ManualUploadFragment.
 */
package com.elrino.bookreader.ui.main.upload.local;

public interface ManualUploadFragment_GeneratedInjector {
  void injectManualUploadFragment(ManualUploadFragment manualUploadFragment);
}
