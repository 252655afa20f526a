/*
 * AIR extension entry point: createContext builds an OKContext and stores it in the static context
 * that LoginActivity uses to dispatch events.
 */
package ru.ok.android.sdk;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREExtension;

public class OKExtension implements FREExtension
{
  public static FREContext context;
  public OKExtension()
  {
  }
  
  public void initialize()
  {
  }
  
  public FREContext createContext(String context_name)
  {
	System.out.println("======================createContext");
    return (context = new OKContext());
  }

  public void dispose()
  {
  }
}
