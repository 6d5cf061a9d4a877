// Stand-in for the Android parts of OpenCV (org.opencv.android), written from the project's callers; the core classes come from org.openpnp:opencv.
package org.opencv.android;

public class OpenCVLoader {

    /** Loads OpenCV's native library (the one packed in the openpnp jar); false if it can't be loaded. */
    public static boolean initDebug() {
        try {
            nu.pattern.OpenCV.loadLocally();
        } catch (UnsatisfiedLinkError e) {
            return false;
        }
        return true;
    }
}
