package org.milevik.qrcopier.activity;

import b.e.a.b_2;
import b.e.b.d;
import b.e.b.e;
import b.l;

/**
 * Appends each received string to the given builder in arrival order, adding no separators.
 */
final class ReadStreamLine extends e implements b_2 {
	private final StringBuilder builder;

	ReadStreamLine(StringBuilder builder) {
		super(1);
		this.builder = builder;
	}

	public void invoke(String it) {
		d.b(it, "it");
		builder.append(it);
	}

	@Override
	public Object invoke(Object p1) {
		invoke((String) p1);
		return l.a;
	}
}
