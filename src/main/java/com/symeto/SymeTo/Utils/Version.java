/*
 * Holds a major.minor.patch number, built from two ints with patch 0 or parsed from dotted text,
 * and prints it back in that form. The text constructor needs at least three numeric parts: "1.2"
 * throws ArrayIndexOutOfBoundsException, "1.2.x" throws NumberFormatException, and parts past the
 * third are ignored.
 */
package com.symeto.SymeTo.Utils;

public final class Version {

    public final int major;

    public final int minor;

    public final int patch;

    public Version(int major, int minor) {
        this.major = major;
        this.minor = minor;
        this.patch = 0;
    }

    public Version(String version) {
        // The dot is escaped because String.split takes a regular expression, where a bare dot
        // matches any character.
        final String[] split = version.split("\\.");
        this.major = Integer.parseInt(split[0]);
        this.minor = Integer.parseInt(split[1]);
        this.patch = Integer.parseInt(split[2]);
    }

    @Override
    public final String toString() {
        return this.major + "." + this.minor + "." + this.patch;
    }
}
