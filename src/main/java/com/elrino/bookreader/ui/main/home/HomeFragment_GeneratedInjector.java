package com.elrino.bookreader.ui.main.home;

/**
 * Declares one method that receives a HomeFragment so that an implementation can fill in its
 * dependencies.
 */
public interface HomeFragment_GeneratedInjector {
  void injectHomeFragment(HomeFragment homeFragment);
}
