/*
 * Converts between ints and 4-byte little-endian arrays, the byte order every configuration packet
 * uses.
 */
package com.xm.sdk.util;

public final class ByteUtil {

	public ByteUtil() {

	}

	/**
	 * 小端序4字节转int
	 */
	public static int bytesToInt(byte[] b) {
		int mask = 0xff;
		int temp = 0;
		int res = 0;
		for (int i = 0; i < 4; i++) {
			res <<= 8;
			// Reads b[3] down to b[0], shifting each in, so {4,1,0,0} becomes 1·256+4 = 260; b
			// needs at least 4 bytes.
			temp = b[3 - i] & mask;
			res |= temp;
		}
		return res;
	}

	/**
	 * int转小端序4字节
	 */
	public static byte[] intToBytes(int num) {
		byte[] b = new byte[4];
		int mask = 0xff;
		for (int i = 0, j = 3; j >= 0; j--, i++) {
			int offset = (b.length - 1 - j) * 8;
			b[i] = (byte) ((num >> offset) & mask);
		}
		return b;
	}
}
