// Stand-in for the Vungle init callback: the stand-in's init calls onSuccess; a test may call onFailure.
package com.vungle.publisher;

public interface VungleInitListener {
  void onSuccess();

  void onFailure(Throwable error);
}
