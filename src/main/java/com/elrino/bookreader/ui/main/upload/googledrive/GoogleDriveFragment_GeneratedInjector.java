/*
 * One-method contract a dependency component implements to inject a GoogleDriveFragment.
 */
package com.elrino.bookreader.ui.main.upload.googledrive;

public interface GoogleDriveFragment_GeneratedInjector {
  void injectGoogleDriveFragment(GoogleDriveFragment googleDriveFragment);
}
