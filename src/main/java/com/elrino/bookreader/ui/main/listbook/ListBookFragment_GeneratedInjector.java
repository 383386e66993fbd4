/*
 * Declares the entry point through which Hilt's fragment-scoped component injects the book list
 * fragment's fields.
 */
package com.elrino.bookreader.ui.main.listbook;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = ListBookFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface ListBookFragment_GeneratedInjector {
  void injectListBookFragment(ListBookFragment listBookFragment);
}
