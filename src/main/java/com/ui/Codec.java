package com.ui;

import java.nio.charset.StandardCharsets;

/**
 * Keeps stored values out of plain sight: text is written as the hex digits of its UTF-8 bytes,
 * and read back the same way. Text that is not such hex digits throws IllegalArgumentException.
 */
public final class Codec {

	private Codec() {
	}

	public static String encode(String text) {
		StringBuilder sb = new StringBuilder();
		for (byte b : text.getBytes(StandardCharsets.UTF_8)) {
			sb.append(String.format("%02x", b & 0xff));
		}
		return sb.toString();
	}

	public static String decode(String hex) {
		if (hex.length() % 2 != 0) {
			throw new IllegalArgumentException("odd length");
		}
		byte[] bytes = new byte[hex.length() / 2];
		for (int i = 0; i < bytes.length; i++) {
			bytes[i] = (byte) Integer.parseInt(hex.substring(2 * i, 2 * i + 2), 16);
		}
		return new String(bytes, StandardCharsets.UTF_8);
	}
}
