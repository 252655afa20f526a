/*
 * Registers FunctionSetNotification under the name setNotification in the map BaseContext returns.
 */
package com.bridenor.ane.context;

import com.bridenor.ane.function.FunctionSetNotification;

public class ContextNotification extends BaseContext
{
    public ContextNotification() {
        super("setNotification", new FunctionSetNotification());
    }
}
