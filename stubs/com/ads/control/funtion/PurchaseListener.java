// Stand-in for the ad wrapper library com.ads.control (no registry serves it): purchase results.
// The billing stand-in never completes a purchase, so nothing calls these.
package com.ads.control.funtion;

public interface PurchaseListener {
  void onProductPurchased(String productId, String transactionDetails);

  void displayErrorMessage(String errorMessage);

  void onUserCancelBilling();
}
