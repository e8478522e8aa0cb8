// Stand-in for the Facebook SDK's init callback type: the SDK calls a() once it has started.
package com.facebook;

public interface ag
{
  void a();
}
