// Stand-in for the billing part of the ad wrapper library com.ads.control (no registry serves
// it). There is no store here: billing is ready at once, nothing is bought and the user stays
// unpaid.
package com.ads.control.billing;

import android.app.Activity;
import android.app.Application;
import android.os.Handler;
import android.os.Looper;

import com.ads.control.funtion.PurchaseListener;

import java.util.List;

public class AppPurchase {
  private static AppPurchase instance;

  public boolean initBillingFinish = false;
  private BillingListener billingListener;

  public interface BillingListener {
    void onInitBillingFinished(int resultCode);
  }

  public static synchronized AppPurchase getInstance() {
    if (instance == null) instance = new AppPurchase();
    return instance;
  }

  public void initBilling(Application application, List<String> listINAPId,
      List<String> listSubsId) {
    // initBillingFinish is set before the listener hears of it.
    initBillingFinish = true;
    if (billingListener != null) billingListener.onInitBillingFinished(0);
  }

  public void setBillingListener(BillingListener listener, int timeout) {
    billingListener = listener;
    if (initBillingFinish) new Handler(Looper.getMainLooper()).post(() -> listener.onInitBillingFinished(0));
  }

  public boolean isPurchased() {
    return false;
  }

  public void setPurchaseListener(PurchaseListener listener) {
  }

  public void subscribe(Activity activity, String subsId) {
    // No store to buy from: nothing is bought.
  }

  public String getPriceSub(String productId) {
    // No product details without a store.
    return "";
  }
}
