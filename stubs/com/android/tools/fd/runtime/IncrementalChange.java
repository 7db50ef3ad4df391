// Stand-in for the Instant Run runtime's IncrementalChange (outside code that no registry serves):
// the hook that generated classes route their calls through when a patch is loaded. No patch is
// ever loaded here, so the `$change` fields that hold one stay null.
package com.android.tools.fd.runtime;

public interface IncrementalChange {
	Object _access$dispatch(String signature, Object... args);
}
