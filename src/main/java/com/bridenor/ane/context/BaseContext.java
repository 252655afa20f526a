package com.bridenor.ane.context;

import java.util.HashMap;
import java.util.Map;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;

/**
 * A context that maps the function its subclass gives, if any; dispose releases nothing.
 */
public abstract class BaseContext extends FREContext
{
    private final Map<String, FREFunction> functions = new HashMap<String, FREFunction>();

    protected BaseContext() {
    }

    protected BaseContext(String name, FREFunction function) {
        functions.put(name, function);
    }

    @Override
    public Map<String, FREFunction> getFunctions() {
        return functions;
    }

    @Override
    public void dispose() {
    }
}
