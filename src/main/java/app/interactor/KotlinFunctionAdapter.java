/*
 * Lets a Kotlin one-argument function be used as an RxJava Function by forwarding apply() to
 * invoke() and returning its result.
 */
package app.interactor;

import io.reactivex.functions.Function;
import kotlin.jvm.functions.Function1;

final class KotlinFunctionAdapter implements Function {
  private final Function1 function;

  KotlinFunctionAdapter(Function1 function) {
    this.function = function;
  }

  @Override
  public final Object apply(Object value) {
    return this.function.invoke(value);
  }
}
