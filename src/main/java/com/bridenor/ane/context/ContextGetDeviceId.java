/*
 * Registers FunctionGetDeviceId under the name getDeviceId in BaseContext's function map.
 */
package com.bridenor.ane.context;

import com.bridenor.ane.function.FunctionGetDeviceId;

public class ContextGetDeviceId extends BaseContext
{
    public ContextGetDeviceId() {
        super("getDeviceId", new FunctionGetDeviceId());
    }
}
