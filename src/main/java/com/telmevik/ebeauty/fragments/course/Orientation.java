/*
 * Maps the numeric codes 3 and 4 to the two orientations and back. fromCode returns null for any
 * other code, and getAll returns a fresh copy of the constants array.
 */
package com.telmevik.ebeauty.fragments.course;

public enum Orientation {
    landScape(3), portrait(4);

    private final int value;

    private Orientation(int value) {
        this.value = value;
    }

    public static Orientation fromCode(final int code) {
        switch(code) {
            case 3:
                return landScape;
            case 4:
                return portrait;
            default:
                return null;
        }
    }

    public static Orientation[] getAll(){
        return values().clone();
    }




    public final int getValue() { return value; }
}
