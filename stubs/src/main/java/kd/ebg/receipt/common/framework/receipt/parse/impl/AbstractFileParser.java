// Stand-in for the receipt platform, which loads this plug-in and is not part of this project.
package kd.ebg.receipt.common.framework.receipt.parse.impl;

import java.util.regex.Pattern;

/**
 * Splits a receipt file's name, without its extension, on getFileSplit().
 */
public abstract class AbstractFileParser {
    private String[] parsed;

    public void parse(String fileName) {
        int dot = fileName.lastIndexOf('.');
        String name = dot < 0 ? fileName : fileName.substring(0, dot);
        parsed = name.split(Pattern.quote(getFileSplit()));
    }

    public String getParsedString(int index) {
        return parsed[index];
    }

    public abstract String getFileSplit();
}
