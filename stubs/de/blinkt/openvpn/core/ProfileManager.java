// Stand-in for ics-openvpn's ProfileManager: the profiles known by id. The server list carries no OpenVPN
// configurations, so a profile is known only once it was put here; the launch screen builds the others.
package de.blinkt.openvpn.core;

import java.util.HashMap;
import java.util.Map;

import de.blinkt.openvpn.VpnProfile;

public final class ProfileManager {
    private static final Map<String, VpnProfile> profiles = new HashMap<>();

    private ProfileManager() {
    }

    public static synchronized VpnProfile get(String uuid) {
        return profiles.get(uuid);
    }

    public static synchronized void put(VpnProfile profile) {
        profiles.put(profile.uuid, profile);
    }
}
