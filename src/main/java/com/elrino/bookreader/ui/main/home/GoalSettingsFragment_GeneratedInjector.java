/*
 * Declares one method that receives a GoalSettingsFragment so that an implementation can fill in
 * its dependencies.
 */
package com.elrino.bookreader.ui.main.home;

public interface GoalSettingsFragment_GeneratedInjector {
  void injectGoalSettingsFragment(GoalSettingsFragment goalSettingsFragment);
}
