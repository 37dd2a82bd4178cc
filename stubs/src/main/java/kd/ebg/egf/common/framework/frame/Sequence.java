// Stand-in for the receipt platform, which loads this plug-in and is not part of this project.
package kd.ebg.egf.common.framework.frame;

import java.util.concurrent.atomic.AtomicLong;

public class Sequence {
    private static final AtomicLong COUNT = new AtomicLong();

    /** The time in milliseconds, then a counter: never the same twice in a run. */
    public static String genSequence() {
        return System.currentTimeMillis() + String.valueOf(COUNT.incrementAndGet());
    }
}
