package com.adobe.fre;

/**
 * Stand-in for the Adobe AIR runtime's FREExtension: the runtime, a host that is not rebuilt here,
 * loads the extension and asks it for contexts.
 */
public interface FREExtension {
    void initialize();

    FREContext createContext(String contextType);

    void dispose();
}
