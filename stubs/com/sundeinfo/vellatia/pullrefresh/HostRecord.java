// Stand-in for the stored-host record type of the pull-to-refresh library's package, which the
// HTTP-DNS resolver (com.selrenix.sdk.resolver.core) keeps in its DbStore. Fields only.
package com.sundeinfo.vellatia.pullrefresh;

import com.sundeinfo.vellatia.pullrefresh.internal.IpRecord;

import java.util.List;

public class HostRecord {
    public String host;
    public String time;
    public String ipType;
    public List<IpRecord> ips;
}
