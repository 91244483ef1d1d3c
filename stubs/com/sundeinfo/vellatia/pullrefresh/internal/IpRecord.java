// Stand-in for the address entry (ip and ttl in seconds) of HostRecord in the pull-to-refresh
// library's package, used by the HTTP-DNS resolver. Fields only.
package com.sundeinfo.vellatia.pullrefresh.internal;

public class IpRecord {
    public String ip;
    public String ttl;
}
