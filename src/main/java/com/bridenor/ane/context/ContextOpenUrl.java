/*
 * Registers FunctionOpenUrl under the name openUrl in BaseContext's function map.
 */
package com.bridenor.ane.context;

import com.bridenor.ane.function.FunctionOpenUrl;

public class ContextOpenUrl extends BaseContext
{
    public ContextOpenUrl() {
        super("openUrl", new FunctionOpenUrl());
    }
}
