package com.elrino.bookreader.ui.main.language;

/**
 * Declares one method that receives a LanguageActivity so that an implementation can fill in its
 * dependencies.
 */
public interface LanguageActivity_GeneratedInjector {
  void injectLanguageActivity(LanguageActivity languageActivity);
}
