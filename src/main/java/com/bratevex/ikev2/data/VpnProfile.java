package com.bratevex.ikev2.data;

/** An IKEv2 server profile handed to the charon service by its id. */
public class VpnProfile {
    public long id;
    public String password;
    public String serverName;
    public String serverLocation;
}
