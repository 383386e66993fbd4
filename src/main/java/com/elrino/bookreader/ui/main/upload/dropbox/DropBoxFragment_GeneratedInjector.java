package com.elrino.bookreader.ui.main.upload.dropbox;

/**
 * The component implements this to set DropBoxFragment's netWork field.
 */
public interface DropBoxFragment_GeneratedInjector {
  void injectDropBoxFragment(DropBoxFragment dropBoxFragment);
}
