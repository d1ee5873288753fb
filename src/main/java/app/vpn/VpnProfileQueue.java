/*
 * Holds one shared list of VPN profiles and hands them out one at a time through an iterator that
 * callers must assign; null comes back once it is missing or used up.
 */
package app.vpn;

import com.bratevex.ikev2.data.VpnProfile;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * 存放 VpnProfile 的队列
 */
public class VpnProfileQueue {

    public static final VpnProfileQueue INSTANCE = new VpnProfileQueue();

    public final List<VpnProfile> profiles = new ArrayList<>();
    /**
     * Stays null until a caller assigns it; changing profiles after that makes the ArrayList
     * iterator throw ConcurrentModificationException on the next call.
     */
    public Iterator<VpnProfile> profileIterator;

    /** 取下一个线路，无则返回 null */
    public VpnProfile nextProfile() {
        if (profileIterator != null && profileIterator.hasNext()) {
            return profileIterator.next();
        }
        return null;
    }
}
