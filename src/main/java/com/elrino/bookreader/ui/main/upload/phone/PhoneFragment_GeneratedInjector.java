/*
 * Declares one method for injecting dependencies into a PhoneFragment.
 */
package com.elrino.bookreader.ui.main.upload.phone;

public interface PhoneFragment_GeneratedInjector {
    void injectPhoneFragment(PhoneFragment phoneFragment);
}
