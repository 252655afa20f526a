/*
 * Registers FunctionRestartApp under the name restartApp in BaseContext's function map.
 */
package com.bridenor.ane.context;

import com.bridenor.ane.function.FunctionRestartApp;

public class ContextRestartApp extends BaseContext
{
    public ContextRestartApp() {
        super("restartApp", new FunctionRestartApp());
    }
}
