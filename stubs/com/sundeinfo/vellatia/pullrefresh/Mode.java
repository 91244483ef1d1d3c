// Stand-in for the pull-to-refresh library's Mode (com.sundeinfo.vellatia.pullrefresh; no registry
// serves it): which ends of the list answer a pull.
package com.sundeinfo.vellatia.pullrefresh;

public enum Mode {
    /** Pull down at the top only (the default). */
    PULL_FROM_START,
    /** Pull down at the top and pull up at the bottom. */
    BOTH
}
