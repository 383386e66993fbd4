package com.elrino.bookreader.ui.main.upload.dropbox;

/**
 * The component implements this to set DropBoxFragment's networkConnectivity field.
 */
public interface DropBoxFragment_GeneratedInjector {
  void injectDropBoxFragment(DropBoxFragment dropBoxFragment);
}
