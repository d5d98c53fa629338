/*
 * Maps VpnStatus ordinals to switch case numbers. Only ordinal 2 is mapped, to case 1, and every
 * other entry stays 0.
 */
package app.vpn.service;

import openvpn.VpnStatus;

public abstract class EnumSwitchMap {
    public static final int[] $SwitchMap$openvpn$VpnStatus;

    static {
        int[] iArr = new int[VpnStatus.values().length];
        try {
            iArr[2] = 1;
        } catch (NoSuchFieldError ignored) {
        }
        $SwitchMap$openvpn$VpnStatus = iArr;
    }
}
