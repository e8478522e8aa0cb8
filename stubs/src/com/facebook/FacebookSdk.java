// Stand-in for the Facebook SDK: only its init callback type; the SDK calls onInitialized() once
// it has started.
package com.facebook;

public final class FacebookSdk
{
  public interface InitializeCallback
  {
    void onInitialized();
  }
}
