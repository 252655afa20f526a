/*
 * Registers FunctionGetSystemMemory under the name getSystemMemory in the map BaseContext returns.
 */
package com.bridenor.ane.context;

import com.bridenor.ane.function.FunctionGetSystemMemory;

public class ContextGetSystemMemory extends BaseContext
{
    public ContextGetSystemMemory() {
        super("getSystemMemory", new FunctionGetSystemMemory());
    }
}
