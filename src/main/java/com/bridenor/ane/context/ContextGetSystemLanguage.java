/*
 * Registers FunctionGetSystemLanguage under the name getSystemLanguage in the map BaseContext
 * returns.
 */
package com.bridenor.ane.context;

import com.bridenor.ane.function.FunctionGetSystemLanguage;

public class ContextGetSystemLanguage extends BaseContext
{
    public ContextGetSystemLanguage() {
        super("getSystemLanguage", new FunctionGetSystemLanguage());
    }
}
