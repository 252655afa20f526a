/*
 * Exposes four functions to the runtime, each under the name of its class, and releases nothing on
 * dispose.
 */
package ru.ok.android.sdk;

import java.util.HashMap;
import java.util.Map;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;

import ru.ok.android.sdk.functions.createAuthActivity;
import ru.ok.android.sdk.functions.getCurrentUserInfo;
import ru.ok.android.sdk.functions.getFriendsList;
import ru.ok.android.sdk.functions.logout;

public class OKContext extends FREContext
{
  @Override
  public Map<String, FREFunction> getFunctions()
  {
    // Each getFunctions call builds a new map of new function instances, so no instance is shared
    // between the maps it returns.
    Map<String, FREFunction> functions = new HashMap<String, FREFunction>();
    functions.put("createAuthActivity", new createAuthActivity());
    functions.put("getCurrentUserInfo", new getCurrentUserInfo());
    functions.put("getFriendsList", new getFriendsList());
    functions.put("logout", new logout());
    return functions;
  }

  /**
   * The context keeps no fields, so there is nothing to release.
   */
  @Override
  public void dispose()
  {
  }
}
