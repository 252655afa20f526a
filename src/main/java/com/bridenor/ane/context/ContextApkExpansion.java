/*
 * Registers FunctionGetApkExpansion under the name getApkExpansion in the map BaseContext returns.
 */
package com.bridenor.ane.context;

import com.bridenor.ane.function.FunctionGetApkExpansion;

public class ContextApkExpansion extends BaseContext
{
    public ContextApkExpansion() {
        super("getApkExpansion", new FunctionGetApkExpansion());
    }
}
