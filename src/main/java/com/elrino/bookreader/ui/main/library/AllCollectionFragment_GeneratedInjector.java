package com.elrino.bookreader.ui.main.library;

/**
 * Declares one method that receives an AllCollectionFragment so that an implementation can fill in
 * its dependencies.
 */
public interface AllCollectionFragment_GeneratedInjector {
  void injectAllCollectionFragment(AllCollectionFragment allCollectionFragment);
}
