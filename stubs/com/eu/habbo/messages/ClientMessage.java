// Emulator stand-in.
package com.eu.habbo.messages;

import java.util.Arrays;
import java.util.Iterator;

public class ClientMessage {
    private Iterator<Object> values;

    /**
     * Values come back in the given order, cast, not decoded from bytes.
     */
    public ClientMessage(Object... values) { this.values = Arrays.asList(values).iterator(); }

    public int readInt() { return (Integer) values.next(); }

    public String readString() { return (String) values.next(); }
}
