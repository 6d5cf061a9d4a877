package rxsupport.lib.kit.functions;

import io.reactivex.rxjava3.functions.Function;

/**
 * The function a flatMap step applies to each item.
 */
public interface FlatMapFunction<T, R> extends Function<T, R> {
}
