package com.elrino.bookreader.ui.main.library;

/**
 * Declares one method that receives an ItemEditCollection so that an implementation can fill in
 * its dependencies.
 */
public interface ItemEditCollection_GeneratedInjector {
  void injectItemEditCollection(ItemEditCollection itemEditCollection);
}
