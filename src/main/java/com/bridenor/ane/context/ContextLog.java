/*
 * Registers FunctionLog under the name log in BaseContext's function map.
 */
package com.bridenor.ane.context;

import com.bridenor.ane.function.FunctionLog;

public class ContextLog extends BaseContext
{
    public ContextLog() {
        super("log", new FunctionLog());
    }
}
