/*
 * A Future with no members of its own, usable as a typed marker for Future results.
 */
package concurrent.future;

import java.util.concurrent.Future;

public interface TypedFuture<V> extends Future<V> {

}
