/*
 * Declares one method for injecting dependencies into an OnBoardingActivity.
 */
package com.elrino.bookreader.ui.onboarding;

public interface OnBoardingActivity_GeneratedInjector {
    void injectOnBoardingActivity(OnBoardingActivity onBoardingActivity);
}
