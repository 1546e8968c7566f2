package com.tencent.qqgame.core.sharedata;

import com.tencent.qqgame.core.protocol.CommonData;
import com.tencent.qqgame.core.protocoljce.JceCommonData;
import com.tencent.qqgame.ui.util.Logger;

public class ServerListUtil {
    /**
     * Bit masks indexed by the byte access type; index 0 is 0x80, the same value assumed when an
     * entry's flag suffix is not a number.
     */
    private static int[] MProxy = new int[]{0x80, 0x04, 0x01, 0x02, 0x08, 0x10, 0x20, 0x40, 0x100, 0x200};

    public static String[] getCapDefaultServerList() {
        Logger.debug("Alex", "--getCapDefaultServerList--");
        return new String[]{
                "203.0.113.10:14000;1023",
                "203.0.113.20:14000;1023"
        };
    }

    public static String[] getCapDefaultServerListCDMA() {
        Logger.debug("Alex", "--getCapDefaultServerListCDMA--");
        return new String[]{
                "203.0.113.10:14000;1023",
                "203.0.113.20:14000;1023"
        };
    }

    public static String[] getCapDefaultServerListUnicomGSM() {
        Logger.debug("Alex", "--getCapDefaultServerListUnicomGSM--");
        return new String[]{
                "203.0.113.10:14000;1023",
                "203.0.113.20:14000;1023"
        };
    }


    /**
     * Returns matching entries in input order, or null when the index is out of range, the input
     * is null or nothing qualifies. For example, accessType 1 gives mask 0x04, and "h:14000;1023"
     * is kept because 1023 & 0x04 equals 0x04.
     */
    private static String[] getGroupServerIP(byte accessType, String[] servIpArray) {
        if (accessType < 0 || accessType >= ServerListUtil.MProxy.length || servIpArray == null)
            return null;
        java.util.Vector<String> serverIP = new java.util.Vector<>();
        try {
            for (int i = 0; (servIpArray != null && i < servIpArray.length); i++) {
                // Entries without ';' are skipped entirely.
                int temp3 = servIpArray[i].indexOf(";");
                if (temp3 != -1) {
                    String temp2 = servIpArray[i].substring(temp3 + 1);

                    System.out.println("temp=" + temp2);
                    // An empty or non-numeric suffix leaves flags at 0x80, so such an entry passes
                    // only for access type 0.
                    int flags = 0x80;
                    try {
                        flags = Integer.parseInt(temp2);
                    } catch (Exception d) {
                    }


                    if (((flags & ServerListUtil.MProxy[accessType]) == ServerListUtil.MProxy[accessType]) && !servIpArray[i].startsWith("0.0.0.0")) {
                        // IP格式是IP:PORT;PARAM的格式
                        Logger.debug("Alex", "servIpArray[" + i + "]=" + servIpArray[i] + ",accessType="
                                + accessType + ",MProxy[accessType]=" + ServerListUtil.MProxy[accessType]);
                        serverIP.addElement(servIpArray[i]);
                    }
                }
            }

            int size = serverIP.size();
            // An empty selection yields null rather than a zero-length array, which the OrDefault
            // callers treat as the signal to fall back.
            if (size > 0) {
                String[] ips = new String[size];
                serverIP.copyInto(ips);
                serverIP.removeAllElements();
                return ips;
            }
        } catch (Exception e) {
        }
        return null;
    }

    /**
     * Never returns null: it tries the requested type, then type 0, then a built-in list picked by
     * CommonData.APNType.
     */
    public static String[] getGroupServerIPOrDefault(byte accessType, String[] servIpArray) {
        String[] servIpArrayDefault = getGroupServerIP(accessType, servIpArray);
        Logger.debug("Robin", "SocketCommunicatorCenter getGroupServerIPOrDefault() servIpArrayDefault, accessType = " + accessType);
        if (servIpArrayDefault == null) {
            // 如果没有选中自己的则退回到第0种接入方式
            servIpArrayDefault = getGroupServerIP((byte) 0, servIpArray);
            if (servIpArrayDefault == null) {
                // 使用默认硬编码的服务器IP
                if (CommonData.APNType == 9) {
                    // CDMA接入
                    servIpArrayDefault = ServerListUtil.getCapDefaultServerListCDMA();
                } else {
                    servIpArrayDefault = ServerListUtil.getCapDefaultServerList();
                }
            }
        }

        return servIpArrayDefault;
    }

    private static String[] getJCEGroupServerIP(int accessType, String[] servIpArray) {
        if (accessType < 0 || servIpArray == null)
            return null;
        java.util.Vector<String> serverIP = new java.util.Vector<>();
        try {
            for (int i = 0; (servIpArray != null && i < servIpArray.length); i++) {
                int temp3 = servIpArray[i].indexOf(";");
                if (temp3 != -1) {
                    String temp2 = servIpArray[i].substring(temp3 + 1);
                    System.out.println("temp=" + temp2);
                    int flags = 0x80;
                    try {
                        flags = Integer.parseInt(temp2);
                    } catch (Exception d) {
                    }

                    // Example: mask 3 keeps a suffix of 1023 because 1023 & 3 == 3, but drops a
                    // suffix of 1 because 1 & 3 == 1.
                    if (((flags & accessType) == accessType)
                            && !servIpArray[i].startsWith("0.0.0.0")) {
                        // IP格式是IP:PORT;PARAM的格式
                        System.out.println("servIpArray[" + i + "]=" + servIpArray[i] +
                                ",accessType=" + accessType);

                        serverIP.addElement(servIpArray[i]);
                    }
                }
            }

            int size = serverIP.size();
            if (size > 0) {
                String[] ips = new String[size];
                serverIP.copyInto(ips);
                serverIP.removeAllElements();
                return ips;
            }
        } catch (Exception e) {
        }
        return null;
    }

    /**
     * Can return null when both filters find nothing and JceCommonData.entendFlag is not 1, 2 or
     * 4, since then no built-in list is assigned.
     */
    public static String[] getJCEGroupServerIPOrDefault(int accessType, String[] servIpArray) {
        Logger.debug("Robin", "SocketCommunicatorCenter getJCEGroupServerIPOrDefault() servIpArrayDefault, accessType = " + accessType);
        String[] servIpArrayDefault = getJCEGroupServerIP(accessType, servIpArray);
        if (servIpArrayDefault == null) {
            // 如果没有选中自己的则选取所有的
            servIpArrayDefault = getJCEGroupServerIP(0, servIpArray);
            if (servIpArrayDefault == null) {
                // 使用默认硬编码的服务器IP
                if (JceCommonData.APNType == 512) {
                    // CDMA接入
                    if (JceCommonData.entendFlag == 2) {
                        servIpArrayDefault = ServerListUtil.getJceDefaultServerListCDMACo();
                    } else if (JceCommonData.entendFlag == 1) {
                        servIpArrayDefault = ServerListUtil.getJceDefaultServerListCDMAOwn();
                    } else if (JceCommonData.entendFlag == 4) {
                        servIpArrayDefault = ServerListUtil.getOpenDefaultServerListCDMA();
                    }
                } else {
                    if (JceCommonData.entendFlag == 2) {
                        servIpArrayDefault = ServerListUtil.getJceDefaultServerListCo();
                    } else if (JceCommonData.entendFlag == 1) {
                        servIpArrayDefault = ServerListUtil.getJceDefaultServerListOwn();
                    } else if (JceCommonData.entendFlag == 4) {
                        servIpArrayDefault = ServerListUtil.getOpenDefaultServerList();
                    }
                }
            }
        }
        return servIpArrayDefault;
    }

    /**
     * Every built-in entry carries flag 1023 (0x3FF), so it would pass either filter for any mask
     * within those bits.
     */
    public static String[] getJceDefaultServerListCDMACo() {
        Logger.debug("Alex", "--getJceDefaultServerListCDMACo--");
        return new String[]{
                "203.0.113.10:14000;1023",
                "203.0.113.20:14000;1023",
        };
    }

    public static String[] getJceDefaultServerListCDMAOwn() {
        Logger.debug("Alex", "--getJceDefaultServerListCDMAOwn--");
        return new String[]{
                "203.0.113.11:14000;1023",
        };
    }

    public static String[] getJceDefaultServerListCo() {
        Logger.debug("Alex", "--getJceDefaultServerListCo--");
        return new String[]{
                "203.0.113.10:14000;1023",
                "203.0.113.20:14000;1023",
        };
    }

    public static String[] getJceDefaultServerListOwn() {
        Logger.debug("Alex", "--getJceDefaultServerListOwn--");
        return new String[]{
                "203.0.113.11:14000;1023",
        };
    }

    public static String[] getOpenDefaultServerList() {
        Logger.debug("Alex", "--getOpenDefaultServerList--");
        return new String[]{
                "203.0.113.30:14000;1023"
        };
    }

    public static String[] getOpenDefaultServerListCDMA() {
        Logger.debug("Alex", "--getOpenDefaultServerListCDMA--");
        return new String[]{
                "203.0.113.30:14000;1023"
        };
    }

}
