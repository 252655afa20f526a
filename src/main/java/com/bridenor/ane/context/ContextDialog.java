/*
 * Registers FunctionShowDialog under the name showDialog in BaseContext's map.
 */
package com.bridenor.ane.context;

import com.bridenor.ane.function.FunctionShowDialog;

public class ContextDialog extends BaseContext
{
    public ContextDialog() {
        super("showDialog", new FunctionShowDialog());
    }
}
