/*
 * Registers FunctionSetSystemUI under the name setSystemUI in BaseContext's function map.
 */
package com.bridenor.ane.context;

import com.bridenor.ane.function.FunctionSetSystemUI;

public class ContextSetSystemUI extends BaseContext
{
    public ContextSetSystemUI() {
        super("setSystemUI", new FunctionSetSystemUI());
    }
}
