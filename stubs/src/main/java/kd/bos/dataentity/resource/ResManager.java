// Stand-in for the receipt platform, which loads this plug-in and is not part of this project.
package kd.bos.dataentity.resource;

public class ResManager {
    /** The platform looks the text up by key and project for the user's language; here it stays as given. */
    public static String loadKDString(String text, String key, String project, Object... args) {
        return text;
    }
}
