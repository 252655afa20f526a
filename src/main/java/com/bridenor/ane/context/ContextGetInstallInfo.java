/*
 * Registers FunctionGetInstallInfo under the name getInstallInfo in the map BaseContext returns.
 */
package com.bridenor.ane.context;

import com.bridenor.ane.function.FunctionGetInstallInfo;

public class ContextGetInstallInfo extends BaseContext
{
    public ContextGetInstallInfo() {
        super("getInstallInfo", new FunctionGetInstallInfo());
    }
}
