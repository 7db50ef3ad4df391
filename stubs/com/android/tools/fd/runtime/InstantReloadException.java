// Stand-in for the Instant Run runtime's InstantReloadException (outside code that no registry
// serves): thrown by generated classes when a patched call names a method they don't have.
package com.android.tools.fd.runtime;

public class InstantReloadException extends RuntimeException {
	public InstantReloadException(String message) {
		super(message);
	}
}
