/*
 * Registers FunctionSendMail under the name sendMail in BaseContext's function map.
 */
package com.bridenor.ane.context;

import com.bridenor.ane.function.FunctionSendMail;

public class ContextSendMail extends BaseContext
{
    public ContextSendMail() {
        super("sendMail", new FunctionSendMail());
    }
}
