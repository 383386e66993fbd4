/*
 * Declares the one method through which a component injects dependencies into a BookApp instance;
 * SingletonC takes it on.
 */
package com.elrino.bookreader;

public interface BookApp_GeneratedInjector {
  void injectBookApp(BookApp bookApp);
}
