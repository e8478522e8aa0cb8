/*
 * Logs Vungle's init result through SdkUtils.log; a failure's error is dropped and nothing else
 * changes.
 */
package com.belvalix.ad;

import com.vungle.publisher.VungleInitListener;
import com.welvevan.util.SdkUtils;

final class VungleInitCallback implements VungleInitListener {

  @Override
  public void onSuccess() {
    SdkUtils.log();
  }

  @Override
  public void onFailure(Throwable error) {
    SdkUtils.log();
  }
}// end of class
