/*
 * Bundles one IPv4 packet's parsed IP header, its TCP or UDP header and the raw frame bytes into
 * one object. The getters hand back these stored references, and the port and protocol accessors
 * delegate to the headers. Each field is final and set once in the constructor.
 */
package outdoor.tools.proxy.vpn;

import outdoor.tools.proxy.vpn.transport.ITransportHeader;
import outdoor.tools.proxy.vpn.transport.ip.IPv4Header;
import outdoor.tools.proxy.vpn.transport.tcp.TCPHeader;
import outdoor.tools.proxy.vpn.transport.udp.UDPHeader;

/**
 * Packet封装
 */
public class Packet {

    // 原始IPV4报文头
    private final IPv4Header ipHeader;
    // IPV4传输报文头 tcp/udp
    private final ITransportHeader transportHeader;
    // 原始tcp/udp完整数据帧，包含头+body
    private final byte[] buffer;

    /**
     * @param ipHeader        原始IPV4报文头
     * @param transportHeader IPV4传输报文头 TCP或者UDP
     * @param buffer          原始tcp/udp完整数据帧byte数组
     */
    public Packet(IPv4Header ipHeader, ITransportHeader transportHeader, byte buffer[]) {
        this.ipHeader = ipHeader;
        this.transportHeader = transportHeader;
        if (transportHeader instanceof TCPHeader) {
            ((TCPHeader) transportHeader).getDataOffset();
        } else if (transportHeader instanceof UDPHeader) {

        }
        // The array is stored by reference, so later writes to it by the caller are visible
        // through getBuffer.
        this.buffer = buffer;
    }

    /**
     * IP协议
     */
    public byte getProtocol() {
        // The protocol number comes straight from the IPv4 header, for example 6 for TCP and 17
        // for UDP.
        return this.ipHeader.getProtocol();
    }

    /**
     * 获取传输层头
     */
    public ITransportHeader getTransportHeader() {
        return transportHeader;
    }

    /**
     * 源端口0-65535
     */
    public int getSourcePort() {
        // Both port getters delegate to the transport header and throw NullPointerException if it
        // was constructed as null.
        return transportHeader.getSourcePort();
    }

    /**
     * 目标端口0-65535
     */
    public int getDestinationPort() {
        return transportHeader.getDestinationPort();
    }

    /**
     * 原始IPV4报文头
     */
    public IPv4Header getIpHeader() {
        return ipHeader;
    }

    /**
     * 原始tcp/udp完整数据帧byte数组
     */
    public byte[] getBuffer() {
        // The same array is returned without copying, so changes made through it alter this
        // packet's data.
        return buffer;
    }
}
