/*
 * Integer-coded statuses for payment providers and purchases, where intValue exposes each
 * constant's code.
 */
package com.cydevan.rcs.payment;

public class Payment {

	public static enum ProviderStatus {
		OK(0),
		NO_NETWORK(1),
		NO_PROVIDER(2);

		private final int code;

		private ProviderStatus(int code) {
			this.code = code;
		}

		public int intValue() { return code; }
	}

	public static enum PurchaseStatus {
		SUCCESS(0),
		FAILED(1),
		CANCELED(2),
		PENDING(3),
		REFUNDED(4),
		RESTORED(5);

		private final int code;

		private PurchaseStatus(int code) {
			this.code = code;
		}

		/**
		 * Indexes by declaration order, which matches the codes here; an x outside 0 to 5 throws
		 * ArrayIndexOutOfBoundsException.
		 */
		public static PurchaseStatus fromInt(int x) {
			return values()[x];
		}

		public int intValue() { return code; }
	}
}
