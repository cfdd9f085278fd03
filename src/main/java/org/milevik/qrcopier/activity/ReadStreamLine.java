package org.milevik.qrcopier.activity;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

/**
 * Appends each received string to the given builder in arrival order, each followed by a line break.
 */
final class ReadStreamLine extends Lambda implements Function1 {
	private final StringBuilder builder;

	ReadStreamLine(StringBuilder builder) {
		super(1);
		this.builder = builder;
	}

	public void invoke(String it) {
		Intrinsics.checkParameterIsNotNull(it, "it");
		builder.append(it).append('\n');
	}

	@Override
	public Object invoke(Object p1) {
		invoke((String) p1);
		return Unit.INSTANCE;
	}
}
