package com.adobe.fre;

/**
 * Stand-in for the Adobe AIR runtime's FREObject: an ActionScript value. As in AIR, reading it as
 * another type than it holds throws.
 */
public class FREObject {
    private final Object value;

    private FREObject(Object value) {
        this.value = value;
    }

    public static FREObject newObject(String value) {
        return new FREObject(value);
    }

    public static FREObject newObject(int value) {
        return new FREObject(value);
    }

    public static FREObject newObject(double value) {
        return new FREObject(value);
    }

    public static FREObject newObject(boolean value) {
        return new FREObject(value);
    }

    public int getAsInt() {
        return (Integer) value;
    }

    /** An int is a Number in ActionScript too, so it reads as a double. */
    public double getAsDouble() {
        return ((Number) value).doubleValue();
    }

    public String getAsString() {
        return (String) value;
    }

    @Override
    public String toString() {
        return String.valueOf(value);
    }
}
